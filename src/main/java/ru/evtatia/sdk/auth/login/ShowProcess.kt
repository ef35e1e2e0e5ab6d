package ru.evtatia.sdk.auth.login

import ru.evtatia.sdk.auth.api.login.model.LoginProcess

/**
 * The server's next login step. [sessionId] is the session the e-mail code belongs to; the handler
 * puts it on a LoginProcessConfirmEmail before the code screen opens.
 */
data class ShowProcess(val process: LoginProcess, val sessionId: String? = null) : LoginEffect()
