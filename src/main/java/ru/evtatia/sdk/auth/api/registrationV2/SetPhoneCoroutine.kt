/*
 * Sends the country code and phone number together in one RegistrationPhoneSetRequest and folds
 * the reply. Mapper cases 7 and 8 turn an error body and a processing body into failed Results. A
 * context slot of the wrong type throws on its cast.
 */
package ru.evtatia.sdk.auth.api.registrationV2

import app.coroutine.context.MappingOperations
import ru.fp.sdk.corext.ApiBridge
import ru.evtatia.sdk.auth.api.registrationV2.api.RegistrationApi
import ru.evtatia.sdk.auth.api.registrationV2.api.method.RegistrationPhoneSetRequest

class SetPhoneCoroutine(
    val context: ApiBridge,
    val processId: String,
    val countryCode: String,
    val phoneNumber: String
) {

    suspend operator fun invoke(): Any =
        (context.second as RegistrationApi).setPhone(
            processId,
            RegistrationPhoneSetRequest(countryCode, phoneNumber),
            context.first as String
        ).fold(
            MappingOperations(8),
            RegistrationResultMapper(7),
            RegistrationResultMapper(8)
        )
}
