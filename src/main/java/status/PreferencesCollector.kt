/*
 * Re-evaluates the app-warnings flag after every settings write, until cancelled.
 */
package status

suspend fun StatusViewModel.preferencesCollector() {
    appSettingsHolder.writeFlow.collect {
        stateUpdateCoroutine()
    }
}
