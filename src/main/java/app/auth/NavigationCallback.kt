package app.auth

import app.fragment.FragmentProvider
import app.tasks.FirebaseComponentHandler

class NavigationCallback(val owner: DashboardSender, val index: Int) : () -> Unit {
    override fun invoke() {
        val owner = owner
        // Index 0 only goes back; any other index goes back and then opens another screen.
        when (index) {
            0 -> owner.router.back()
            else -> {
                // Leave the current screen, then open the follow-up one
                owner.router.back()
                owner.router.navigateTo(FragmentProvider(FirebaseComponentHandler(4)))
            }
        }
    }
}
