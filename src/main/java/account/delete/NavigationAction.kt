/*
 * Navigation callback for a screen's router: kind 0 only goes back, and any other kind goes back
 * and then navigates to a new fragment destination.
 */
package account.delete

import app.fragment.FragmentProvider
import app.tasks.FirebaseComponentHandler

class NavigationAction(
    private val screen: CanTraceRunningState,
    private val kind: Int,
) : Function0<Unit> {
    override fun invoke() {
        when (kind) {
            0 -> screen.router.back()
            else -> {
                // Going back first makes the new destination replace the current screen rather
                // than stack on top of it.
                screen.router.back()
                screen.router.navigate(FragmentProvider(FirebaseComponentHandler(6)))
            }
        }
    }
}
