/*
 * NotFoundEvent2 subtype carrying a Failure to be shown to the user.
 */
package ru.evtatia.sdk.auth.oauth.notFound

import ru.evtatia.sdk.auth.api.model.Failure

data class ShowFailure(val failure: Failure) : NotFoundEvent2()
