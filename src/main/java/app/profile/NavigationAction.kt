/*
 * Runs one navigation chosen by the mode given at construction: mode 0 calls the fragment router's
 * b, while modes 1, 2 and any other value pass c a new FragmentProvider.
 */
package app.profile

import app.fragment.FragmentProvider
import app.tasks.FirebaseComponentHandler

// One navigation callback of the profile screen, selected by mode
internal class NavigationAction(
    private val fragment: UserProfileFragment,
    private val mode: Int,
) : () -> Unit {
    override fun invoke() {
        when (mode) {
            0 -> fragment.router.b()
            1 -> fragment.router.c(FragmentProvider(FirebaseComponentHandler(21)))
            2 -> fragment.router.c(FragmentProvider(FirebaseComponentHandler(23)))
            else -> fragment.router.c(FragmentProvider(FirebaseComponentHandler(22)))
        }
    }
}
