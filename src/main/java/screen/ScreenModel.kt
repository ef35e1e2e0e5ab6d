package screen

import java.util.function.Consumer

/** A screen model taking actions (app/classfile/ServiceAdapter.kt:271-273). */
interface ScreenModel {
    val actions: Consumer<Any>
}
