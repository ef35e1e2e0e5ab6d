package ru.evtatia.sdk.auth.password.create

import ru.evtatia.sdk.auth.api.AuthProcess

/**
 * Effect carrying an AuthProcess together with the offers checkbox state.
 */
internal data class ShowNextStep(
    val process: AuthProcess,
    val isOffersChecked: Boolean
) : PasswordCreateEffect()
