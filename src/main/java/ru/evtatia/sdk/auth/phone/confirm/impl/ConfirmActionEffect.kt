/*
 * Wraps one of three fixed actions as a suspend lambda. When invoked, it casts the holder's
 * actionHandler to ActionHandler and sends it the chosen action, then returns Unit.
 */
package ru.evtatia.sdk.auth.phone.confirm.impl

import app.flow3.DependencyHolder
import handlers.ActionHandler
import ru.evtatia.sdk.auth.phone.confirm.ConfirmClosed
import ru.evtatia.sdk.auth.phone.confirm.ConfirmCodeExpired
import ru.evtatia.sdk.auth.phone.confirm.ConfirmCodeSent

internal class ConfirmActionEffect(
    private val holder: DependencyHolder,
    private val variant: Int
) : suspend () -> Any? {

    override suspend fun invoke(): Any? {
        // Variant 0 sends ConfirmCodeSent and 1 sends ConfirmCodeExpired. Any other value,
        // including a negative one, falls through to ConfirmClosed.
        when (variant) {
            0 -> (holder.actionHandler as ActionHandler).invoke(
                ConfirmCodeSent
            )
            1 -> (holder.actionHandler as ActionHandler).invoke(
                ConfirmCodeExpired
            )
            else -> (holder.actionHandler as ActionHandler).invoke(
                ConfirmClosed
            )
        }
        return Unit
    }

}
