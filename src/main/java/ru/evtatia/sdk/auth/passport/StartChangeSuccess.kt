/*
 * PassportEvent2 variant carrying the AuthProcess for a change that started successfully.
 */
package ru.evtatia.sdk.auth.passport

import ru.evtatia.sdk.auth.api.AuthProcess

data class StartChangeSuccess(val process: AuthProcess): PassportEvent2()
