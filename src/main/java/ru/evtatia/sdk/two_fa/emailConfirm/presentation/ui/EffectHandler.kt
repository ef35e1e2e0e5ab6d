/*
 * Turns the reducer's navigation effects into UI callbacks. Success calls onFinish, a failure is
 * mapped to an app error and emitted as a notice through the collector, and help opens with the
 * email session type.
 */
package ru.evtatia.sdk.two_fa.emailConfirm.presentation.ui

import effects.SimpleEffectCollector
import errors.AppErrorMapper
import notice.createNotice
import ru.evtatia.sdk.two_fa.domain.SessionType
import ru.evtatia.sdk.two_fa.emailConfirm.EmailConfirm.Effect

internal class EffectHandler(
    private val onFinish: () -> Unit,
    private val effectCollector: SimpleEffectCollector,
    private val errorMapper: AppErrorMapper,
    private val onHelp: (SessionType) -> Unit,
) {
    suspend operator fun invoke(effect: Effect) {
        when (effect) {
            is Effect.FinishWithSuccess -> onFinish()
            is Effect.ShowFailure -> effectCollector.emit(createNotice(errorMapper.map(effect.failure, null)))
            is Effect.NavigateToHelp -> onHelp(SessionType.EMAIL)
        }
    }
}
