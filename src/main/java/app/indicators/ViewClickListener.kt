/*
 * Used as a click handler on the fragment's views; both branches share the fragment's pendingJob,
 * so at most one delayed slide-out is pending at a time.
 */
package app.indicators

import android.view.View
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch

// Action 0 hides the view and cancels the pending job, any other action restarts the pending job
class ViewClickListener(
    private val fragment: IndicatorsFragment,
    private val clickAction: Int
) : (View) -> Unit {
    override fun invoke(view: View) {
        when (clickAction) {
            0 -> {
                view.isVisible = false
                fragment.pendingJob?.cancel()
                fragment.pendingJob = null
            }
            else -> {
                fragment.pendingJob?.cancel()
                // Launched in the view lifecycle scope, so the ten-second wait ends if the
                // fragment's view is destroyed.
                fragment.pendingJob = fragment.viewLifecycleOwner.lifecycleScope.launch {
                    DelayedRefreshCoroutine(fragment).invokeSuspend()
                }
            }
        }
    }
}
