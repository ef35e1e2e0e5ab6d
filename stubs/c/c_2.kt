// Stand-in for c.c_2, activity-compose's back callback (BackHandlerKt$BackHandler$backCallback$1$1, package-private):
// an OnBackPressedCallback whose handleOnBackPressed calls the current onBack, written on the public
// OnBackPressedCallback as the library's is.
package c

import androidx.activity.OnBackPressedCallback
import androidx.compose.runtime.State

class c_2(private val currentOnBack: State<*>) : OnBackPressedCallback(true) {
    override fun handleOnBackPressed() {
        (currentOnBack.value as () -> Unit)()
    }
}
