/*
 * Sets the email of a registration process through RegistrationApi.setEmail and folds the reply.
 * Mapper case 3 turns an error body into a failed Result, and case 4 turns a processing body into
 * a ProcessingRequestFailure carrying its retryAfter.
 */
package ru.evtatia.sdk.auth.api.registrationV2

import app.coroutine.context.MappingOperations
import ru.fp.sdk.corext.ApiBridge
import ru.evtatia.sdk.auth.api.registrationV2.api.RegistrationApi
import ru.evtatia.sdk.auth.api.registrationV2.api.method.RegistrationEmailSetRequest

class SetEmailCoroutine(
    val context: ApiBridge,
    val email: String,
    val processId: String
) {
    suspend operator fun invoke(): Any =
        (context.second as RegistrationApi).setEmail(
            processId,
            context.first as String,
            RegistrationEmailSetRequest(email)
        ).fold(
            MappingOperations(6),
            RegistrationResultMapper(3),
            RegistrationResultMapper(4)
        )
}
