package ru.evtatia.sdk.auth.api.signIn

import java.io.IOException
import ru.evtatia.sdk.auth.api.model.FeatureFailure
import ru.evtatia.sdk.auth.api.model.NetworkConnectionFailure
import ru.evtatia.sdk.auth.api.model.TechnicalFailure
import ru.evtatia.sdk.core_api.unwrap

/**
 * The QR sign-in calls as the screens use them: each answers a Result whose failure is a
 * Failure (the auth center's refusal is a FeatureFailure, an I/O error NetworkConnectionFailure),
 * so the info step can tell a retry on the spot from the failure screen.
 */
class SignInRepository(val signInApi: SignInApi, val token: String?) {

    private fun authToken(): String = "Bearer $token"

    suspend fun loadInfo(processId: String): Result<String> = call {
        signInApi.info(authToken(), processId).unwrap().mapCatching { response ->
            response.error?.let { throw FeatureFailure(it) }
            response.info ?: throw TechnicalFailure()
        }
    }

    suspend fun accept(processId: String): Result<Unit> = call {
        signInApi.accept(authToken(), processId).unwrap().mapCatching { response ->
            response.error?.let { throw FeatureFailure(it) }
            Unit
        }
    }

    suspend fun decline(processId: String): Result<Unit> = call {
        signInApi.decline(authToken(), processId).unwrap().mapCatching { response ->
            response.error?.let { throw FeatureFailure(it) }
            Unit
        }
    }

    private inline fun <T> call(block: () -> Result<T>): Result<T> =
        try {
            block()
        } catch (e: IOException) {
            Result.failure(NetworkConnectionFailure())
        }
}
