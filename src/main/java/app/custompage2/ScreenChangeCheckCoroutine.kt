/*
 * Asks the view to open the add-page dialog only when custom page access is granted.
 */
package app.custompage2

internal suspend fun SettingsSelectScreensViewModel.runScreenChangeCheck() {
    if (checkCustomPagesAccess()) {
        messageEvent.trySend(OpenAddPageDialog)
    }
}
