package ru.evtatia.sdk.auth.password.enter.presentation

import ru.evtatia.sdk.auth.api.model.FeatureFailure
import ru.evtatia.sdk.auth.utils.ErrorMessageResolver

/**
 * What the password form draws: whether the password is on its way ([isProgress]: the field, the
 * link and the button wait), the [password] as the step holds it, and the server's refusal of the
 * last one ([error]).
 */
internal data class PasswordContent(
    val isProgress: Boolean,
    val password: String,
    val error: FeatureFailure?,
)

/**
 * The text under the password field for a refused password. The resolver words it from the
 * error, which carries the [attempts] left itself.
 */
internal fun FeatureFailure.errorMessageResolver(attempts: Int, resourceProvider: ErrorMessageResolver): String =
    resourceProvider.getProcessErrorMessage(error)
