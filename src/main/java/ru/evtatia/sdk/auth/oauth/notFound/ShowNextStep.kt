/*
 * NotFoundEvent2 subtype carrying a general AuthProcess for the next step.
 */
package ru.evtatia.sdk.auth.oauth.notFound

import ru.evtatia.sdk.auth.api.AuthProcess

data class ShowNextStep(val process: AuthProcess) : NotFoundEvent2()
