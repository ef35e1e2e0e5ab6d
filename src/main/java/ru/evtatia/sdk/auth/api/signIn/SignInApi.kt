package ru.evtatia.sdk.auth.api.signIn

import kotlinx.serialization.Serializable
import retrofit2.Response
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path
import ru.evtatia.sdk.auth.api.model.ProcessError

/**
 * The auth center's side of a sign-in shown as a QR code on another device: the signed-in user
 * of this app reads what asks to sign in ([info]) and allows it ([accept]) or refuses it
 * ([decline], also sent by QrAuthDeclineWorker after the screen is gone). Every call carries
 * the user's own access token; the process id comes from the QR code.
 */
interface SignInApi {

    @POST("sign-in/{processId}/info")
    suspend fun info(
        @Header("Authorization") token: String,
        @Path("processId") processId: String,
    ): Response<SignInInfoResponse>

    @POST("sign-in/{processId}/accept")
    suspend fun accept(
        @Header("Authorization") token: String,
        @Path("processId") processId: String,
    ): Response<SignInStepResponse>

    @POST("sign-in/{processId}/decline")
    suspend fun decline(
        @Header("Authorization") token: String,
        @Path("processId") processId: String,
    ): Response<SignInStepResponse>
}

/** [info] describes the device and place asking to sign in; a refused step has [error] instead. */
@Serializable
data class SignInInfoResponse(val info: String? = null, val error: ProcessError? = null)

@Serializable
data class SignInStepResponse(val error: ProcessError? = null)
