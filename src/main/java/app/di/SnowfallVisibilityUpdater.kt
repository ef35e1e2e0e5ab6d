/*
 * Shows the activity's snowfall view when enabled and hides it otherwise; 0 is View.VISIBLE and 8
 * is View.GONE.
 */
package app.di

import ru.cyleno.vaglauncher.MainActivity

class SnowfallVisibilityUpdater(
    val activity: MainActivity,
) : suspend (Boolean) -> Unit {
    override suspend fun invoke(enabled: Boolean) {
        activity.canTraceBinding.value.snowfall.visibility = if (enabled) 0 else 8
    }
}
