/*
 * Runs one step of a registration request, picked by stage. Each step calls RegistrationApi with
 * the request id and the bridge's first slot as a String. It then folds the reply through three
 * handlers. The bridge's second slot must hold a RegistrationApi and its third a
 * LocationHeaderManager, or the cast throws.
 */
package ru.evtatia.sdk.auth.api.registrationV2

import app.widget4.ScreenLambda
import app.coroutine.context.MappingOperations
import ru.fp.sdk.corext.ApiBridge
import ru.evtatia.sdk.auth.api.registrationV2.api.RegistrationApi
import ru.evtatia.sdk.auth.location.LocationHeaderManager

class RegistrationRequestCoroutine(
    val context: ApiBridge,
    val requestId: String,
    val stage: Int
) {

    suspend operator fun invoke(): Any? {
        // Stage 0 starts and 1 checks. Any other value, such as 2 or -1, finishes.
        return when (stage) {
            // Only the start call sends the location header, and it is read again on each
            // invocation.
            0 -> (context.second as RegistrationApi).startRegistration(
                requestId,
                context.first as String,
                (context.third as LocationHeaderManager).getLocationHeader()
            ).fold(
                MappingOperations(2),
                ScreenLambda(25),
                ScreenLambda(26)
            )
            // Only the finish step uses RegistrationResultMapper: case 0 turns a
            // ProcessApiResponseBody into a ProcessingRequestFailure result.
            1 -> (context.second as RegistrationApi).checkRegistration(requestId, context.first as String).fold(
                MappingOperations(3),
                ScreenLambda(27),
                ScreenLambda(28)
            )
            else -> (context.second as RegistrationApi).finishRegistration(requestId, context.first as String).fold(
                MappingOperations(4),
                ScreenLambda(29),
                RegistrationResultMapper(0)
            )
        }
    }
}
