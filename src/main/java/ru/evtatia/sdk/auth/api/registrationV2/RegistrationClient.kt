package ru.evtatia.sdk.auth.api.registrationV2

import java.io.IOException
import java.util.UUID
import retrofit2.Response
import retrofit2.Retrofit
import ru.evtatia.sdk.auth.api.model.FeatureFailure
import ru.evtatia.sdk.auth.api.model.NetworkConnectionFailure
import ru.evtatia.sdk.auth.api.registrationV2.api.RegistrationApi
import ru.evtatia.sdk.auth.api.registrationV2.api.method.RegistrationEmailSetRequest
import ru.evtatia.sdk.auth.api.registrationV2.api.method.RegistrationPasswordSetRequest
import ru.evtatia.sdk.auth.api.registrationV2.api.method.RegistrationPhoneSetRequest
import ru.evtatia.sdk.auth.api.registrationV2.api.model.RegistrationProcessApi
import ru.evtatia.sdk.auth.api.registrationV2.domain.Failure
import ru.evtatia.sdk.auth.api.registrationV2.domain.RegistrationProcess
import ru.evtatia.sdk.auth.location.LocationHeaderManager
import ru.evtatia.sdk.core_api.unwrap

/**
 * The registration calls as the screens use them: each answers the next step in its domain
 * form, or a Failure (a Failure step becomes a FeatureFailure of its registration error).
 */
class RegistrationClient(
    private val api: RegistrationApi,
    private val token: String?,
    private val xGeoHeader: LocationHeaderManager,
) {
    suspend fun start() = step { api.startRegistration(UUID.randomUUID().toString(), auth(), xGeoHeader.getLocationHeader()) }

    suspend fun setEmail(processId: String, email: String) = step { api.setEmail(processId, auth(), RegistrationEmailSetRequest(email)) }

    suspend fun setPhone(processId: String, countryCode: String, phoneNumber: String) =
        step { api.setPhone(processId, auth(), RegistrationPhoneSetRequest(countryCode, phoneNumber)) }

    suspend fun check(processId: String) = step { api.checkRegistration(processId, auth()) }

    suspend fun setPassword(processId: String, password: String) =
        step { api.setPassword(processId, auth(), RegistrationPasswordSetRequest(password)) }

    suspend fun finish(processId: String) = step { api.finishRegistration(processId, auth()) }

    private fun auth() = "Bearer $token"

    private inline fun step(call: () -> Response<RegistrationProcessApi>): Result<RegistrationProcess> =
        try {
            call().unwrap().mapCatching { api ->
                // A Failure step may name any process error (a password rule too), not only the
                // registration's own kinds the domain Failure keeps.
                api.error?.takeIf { api.type == "Failure" }?.let { throw FeatureFailure(it) }
                when (val process = api.toDomain()) {
                    is Failure -> throw FeatureFailure(process.error)
                    else -> process
                }
            }
        } catch (e: IOException) {
            Result.failure(NetworkConnectionFailure())
        }

    companion object {
        fun create(retrofit: Retrofit, token: String?, xGeoHeader: LocationHeaderManager) =
            RegistrationClient(retrofit.create(RegistrationApi::class.java), token, xGeoHeader)
    }
}
