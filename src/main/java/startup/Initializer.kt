package startup

import app.composables.ComposeUtilsKt

/** Something started in the background that reports to [callback] (TelephonyProvider.kt:67). */
interface Initializer {
    fun initialize(callback: ComposeUtilsKt)
}
