// Stand-in for j0.n_2, compose-runtime-saveable's SaverKt: a is its AutoSaver, handed out by autoSaver().
package j0

import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.autoSaver

object n_2 {
    @JvmField val a: Saver<Any?, Any> = autoSaver()
}
