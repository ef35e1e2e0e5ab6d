/*
 * Runs the store's settings load first, then the block; if loading throws, the block never runs.
 */
package app.settings5

suspend fun ChainedSuspendCoroutine(
    store: SettingsStore,
    block: suspend () -> Unit
) {
    store.loadSettings()
    block()
}
