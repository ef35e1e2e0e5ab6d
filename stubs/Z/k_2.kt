// Stand-in for Z.k_2, the shrunk Composer.Companion of compose-runtime: a is Composer.Empty, the marker of a
// slot that holds nothing yet.
package Z

import androidx.compose.runtime.Composer

object k_2 {
    @JvmField val a: Any = Composer.Empty
}
