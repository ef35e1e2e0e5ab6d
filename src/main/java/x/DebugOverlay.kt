package x

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State

// The sign-in SDK's debug overlay, as ru/evtatia/sdk/auth/ui/compose/AuthComposeKt.kt (StateContent,
// ScaffoldContent) uses it. No file shows what the overlay draws, so each piece has its plainest form: the
// holders keep the values they are given, and the overlay draws nothing of its own.

/** The overlay's switch: [a] holds its current state, and [i] is the one state that shows the overlay. */
class k_2(@JvmField val a: State<Any?>)

/** The shown state, carrying the value the overlay's store is built from. */
class i(@JvmField val a: Any?)

/** The overlay's store, built anew for each shown state (StateContent's remember(value)). */
class e_2(@JvmField val a: Any?)

/** The key of the dump gesture's pointer input (ScaffoldContent). */
object d_2 {
    @JvmField val a: Any = Any()
}

object l_2 {
    /** The overlay over the application content. Its body stands in no file, so it draws nothing. */
    @Suppress("UNUSED_PARAMETER")
    @Composable
    fun c(store: e_2, onCloseClicked: () -> Unit, useCases: C.W_2) {
    }
}
