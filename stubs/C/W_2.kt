// Stand-in for C.W_2, the BackHandler copy's disposable effect (kind 15; activity-compose's package-private
// BackHandlerKt$BackHandler$2$1), on the public API as the library's is: adds the callback to the dispatcher
// for the lifecycle owner (OnBackPressedDispatcher.addCallback) and removes it on dispose.
package C

import androidx.activity.OnBackPressedCallback
import androidx.activity.OnBackPressedDispatcher
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.lifecycle.LifecycleOwner

class W_2(
    private val dispatcher: OnBackPressedDispatcher,
    private val owner: LifecycleOwner,
    private val callback: OnBackPressedCallback,
    private val kind: Int,
) : Function1<DisposableEffectScope, DisposableEffectResult> {
    override fun invoke(scope: DisposableEffectScope): DisposableEffectResult {
        dispatcher.addCallback(owner, callback)
        return scope.onDispose { callback.remove() }
    }
}
