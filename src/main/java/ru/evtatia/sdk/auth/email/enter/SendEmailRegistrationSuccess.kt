/*
 * Screen action reporting a successful email send inside a registration process.
 */
package ru.evtatia.sdk.auth.email.enter

import ru.evtatia.sdk.auth.api.registrationV2.domain.RegistrationProcess

internal data class SendEmailRegistrationSuccess(val process: RegistrationProcess) : ScreenAction()
