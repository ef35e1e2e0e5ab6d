/*
 * Screen action reporting a successful email confirmation with the resulting registration process.
 */
package ru.evtatia.sdk.auth.email.enter

import ru.evtatia.sdk.auth.api.registrationV2.domain.RegistrationProcess

internal data class ConfirmEmailSuccess(val process: RegistrationProcess) : ScreenAction()
