package app.events

import app.fragment.FragmentProvider
import app.screens.ScreenFactory

/**
 * Navigation callback of the settings screen: mode 0 goes back, any other mode opens screen 5.
 */
class NavigationCallback(
    val owner: SettingsFragment,
    val mode: Int
) : () -> Unit {

    override fun invoke() {
        when (mode) {
            0 -> {
                // requireActivity throws when the fragment is not attached to an activity.
                val host = owner.requireActivity()
                val dispatcher = host.onBackPressedDispatcher
                // Going through the dispatcher lets registered back callbacks handle the press
                // first.
                dispatcher.onBackPressed()
            }
            else -> {
                val navController = owner.router
                navController.navigateTo(FragmentProvider(ScreenFactory(5)))
            }
        }
    }
}
