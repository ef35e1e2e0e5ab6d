package spay.payment

import android.view.View
import flows.CoroutineScopeRef
import kotlinx.coroutines.flow.Flow

/**
 * What the 3-D Secure screen does with a state (CreatedLifecycleCoroutine.kt:13 calls it on the screen;
 * TdsBindingActivity.kt declares none): the loading indicator follows the state, and the bank's page is
 * loaded once it is known. (The first commit's fuller URL step for this screen, with the return domain and
 * PaymentWebViewClient kind 1, is RefuelActionLambda.kt:360-378's kind 25, out with that file; it is not
 * restated here.)
 */
fun TdsBindingActivity.handleState(state: Any?) {
    val tdsState = state as? TdsBindingState ?: return
    val views = _binding ?: throw BindingNotInitialized
    views.loading.visibility = if (tdsState.isLoading) View.VISIBLE else View.GONE
    val url = tdsState.url
    if (url != null && url != views.webView.url) {
        views.webView.loadUrl(url)
    }
}

/** What TdsBindingActivity throws when it reads its binding without views (:53, :63): [ViewBindingErrors.missingBinding]. */
val BindingNotInitialized: IllegalStateException
    get() = ViewBindingErrors.missingBinding

/**
 * The block TdsBindingActivity.kt:48 launches and invokes: the screen's state flow collected into its
 * handleState while the screen is at least CREATED, the body of CreatedLifecycleCoroutine.kt:11-15, which
 * it hands on to (that file takes the flow as a flows.CoroutineScopeRef).
 */
class LifecycleCoroutine(
    private val owner: TdsBindingActivity,
    private val flow: Flow<*>,
    private val collector: TdsBindingActivity,
) {
    suspend operator fun invoke() {
        val states = object : CoroutineScopeRef, Flow<Any?> by flow {}
        owner.createdLifecycleCoroutine(states, collector)
    }
}

/**
 * The block TdsBindingActivity.kt:71, :76 launches on pause (kind 0) and resume (kind 1): the screen's
 * web view is paused and resumed with it.
 */
class LifecyclePauseCoroutine(private val owner: TdsBindingActivity, private val kind: Int) {
    suspend fun run() {
        val webView = owner._binding?.webView ?: return
        if (kind == 0) webView.onPause() else webView.onResume()
    }
}
