/*
 * Builds UpdateCode from a CodeChanged action, flagging whether the code fills the Error state's
 * session length.
 */
package ru.evtatia.sdk.two_fa.emailConfirm.impl

import ru.evtatia.sdk.two_fa.emailConfirm.EmailConfirm

internal class UpdateCodeAction(
    val dependencies: EmailConfirmReducer,
    val action: EmailConfirm.Action,
    val error: EmailConfirm.State.Error
) : suspend () -> EmailConfirm.Action {

    // The code counts as complete once it reaches the session's code length.
    override suspend fun invoke(): EmailConfirm.Action.UpdateCode {
        // Any other action makes this cast throw.
        val confirmCode = (action as EmailConfirm.Action.CodeChanged).confirmCode
        // With codeLength 6, "12345" gives false, "123456" true.
        return EmailConfirm.Action.UpdateCode(
            confirmCode,
            confirmCode.length >= error.session.codeLength
        )
    }
}
