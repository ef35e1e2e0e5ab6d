// Stand-in for Ud.c_2, the BackHandler copy's side effect (kind 24; activity-compose's package-private
// BackHandlerKt$BackHandler$1$1, `backCallback.isEnabled = enabled`), on the public OnBackPressedCallback.isEnabled;
// the copy always passes enabled = true.
package Ud

import androidx.activity.OnBackPressedCallback

class c_2(private val callback: OnBackPressedCallback, private val kind: Int) : Function0<Unit> {
    override fun invoke() {
        callback.isEnabled = true
    }
}
