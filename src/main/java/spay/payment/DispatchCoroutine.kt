/*
 * Suspending dispatch hands dispatcher.b a value built by A.f_2 from 25, interactor and sdkArgs.
 */
package spay.payment

internal class DispatchCoroutine(
    private val dispatcher: Y9.g0_2<*>,
    private val interactor: LogoutViews,
    private val sdkArgs: LogoutScreen
) {

    suspend fun dispatch() {
        dispatcher.b(
            A.f_2(
                25,
                interactor,
                sdkArgs
            )
        )
    }
}
