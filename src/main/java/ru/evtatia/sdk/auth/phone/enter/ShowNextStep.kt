/*
 * Pairs an AuthProcess with the phone as one PhoneEnterEffect case.
 */
package ru.evtatia.sdk.auth.phone.enter

import ru.evtatia.sdk.auth.api.AuthProcess

internal data class ShowNextStep(
    val process: AuthProcess,
    val phone: String
) : PhoneEnterEffect()
