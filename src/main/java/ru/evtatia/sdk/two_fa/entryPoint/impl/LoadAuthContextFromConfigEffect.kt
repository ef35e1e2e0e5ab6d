/*
 * Requests the auth context for the factory's configured processId through its interactor.
 */
package ru.evtatia.sdk.two_fa.entryPoint.impl

internal class LoadAuthContextFromConfigEffect(
    private val factory: EntryPointViewModelFactory
) {
    suspend operator fun invoke() = factory.interactor.loadAuthContext(
        factory.config.processId
    )
}
