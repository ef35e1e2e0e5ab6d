/*
 * Sets a registration process's password through RegistrationApi.setPassword. Unlike setEmail, it
 * passes the request body before the bridge's string. Mapper cases 5 and 6 turn an error body and
 * a processing body into failed Results.
 */
package ru.evtatia.sdk.auth.api.registrationV2

import app.coroutine.context.MappingOperations
import ru.fp.sdk.corext.ApiBridge
import ru.evtatia.sdk.auth.api.registrationV2.api.RegistrationApi
import ru.evtatia.sdk.auth.api.registrationV2.api.method.RegistrationPasswordSetRequest

class SetPasswordCoroutine(
    val context: ApiBridge,
    val processId: String,
    val password: String
) {
    suspend operator fun invoke(): Any =
        (context.second as RegistrationApi).setPassword(
            processId,
            RegistrationPasswordSetRequest(password),
            context.first as String
        ).fold(
            MappingOperations(7),
            RegistrationResultMapper(5),
            RegistrationResultMapper(6)
        )
}
