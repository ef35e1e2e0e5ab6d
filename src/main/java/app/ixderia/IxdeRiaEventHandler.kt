/*
 * Maps each screen event to navigation: both Saved and Close leave the screen through the
 * fragment's router.
 */
package app.ixderia

internal class IxdeRiaEventHandler(
    private val fragment: IxdeRiaFragment,
) {
    suspend fun handle(effect: IxdeRiaEvent) {
        when (effect) {
            IxdeRiaEvent.Saved -> fragment.router.exit()
            IxdeRiaEvent.Close -> fragment.router.exit()
        }
    }
}
