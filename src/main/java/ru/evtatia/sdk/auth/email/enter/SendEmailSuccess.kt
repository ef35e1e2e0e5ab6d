/*
 * Screen action reporting a successful email send with the resulting auth process.
 */
package ru.evtatia.sdk.auth.email.enter

import ru.evtatia.sdk.auth.api.AuthProcess

internal data class SendEmailSuccess(val process: AuthProcess) : ScreenAction()
