/*
 * Invoking it only suspends until the data source's disconnect completes.
 */
package app.usb2

internal class StartReadingCoroutine(private val source: ExhaustControlDataSource) {
    suspend operator fun invoke() {
        source.disconnect()
    }
}
