/*
 * Coroutine entry point that only delegates to the view model's screen loading.
 */
package app.custompage2

internal suspend fun SettingsSelectScreensViewModel.runScreensLoad() {
    loadScreens()
}
