/*
 * ProcessType tagged ProcessType2.IDENTIFIER, carrying the AuthOrigin it was built with.
 */
package ru.evtatia.sdk.auth.api.registrationV2.domain

import process.ProcessType
import ru.evtatia.sdk.auth.api.AuthOrigin

internal data class Identifier(
    val origin: AuthOrigin
) : ProcessType(ProcessType2.IDENTIFIER)
