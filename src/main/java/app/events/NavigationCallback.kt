package app.events

import app.launcher.actions.ScreenSpec

/**
 * Navigation callback of the settings screen: mode 0 goes back, any other mode opens screen 5.
 */
internal class NavigationCallback(
    val owner: EvveRioSettingsFragment,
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
                val navController = owner.entryPoint
                navController.navigateTo(ScreenSpec(5))
            }
        }
    }
}
