package ru.evtatia.sdk.auth.api.login.method

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonDecoder
import kotlinx.serialization.json.JsonEncoder
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonObject
import ru.evtatia.sdk.auth.api.login.model.LoginProcess
import ru.evtatia.sdk.auth.api.model.ProcessError

/*
 * Bodies of the login calls (LoginApi). A step answers either with the next process object or
 * with {"error": {...}}; the presence of the "error" key decides which, so every response type
 * is a Success/Error pair read by [StepResponseSerializer].
 */

/** Starts a login; [clientId] names the host product, [identifier] a phone or e-mail known ahead. */
@Serializable
data class LoginRequest(val clientId: String? = null, val identifier: String? = null)

@Serializable
data class LoginEnterIdentifierRequest(val value: String)

@Serializable
data class LoginEnterPasswordRequest(val password: String)

@Serializable
data class LoginConfirmPhoneRequest(val code: String)

@Serializable
data class LoginConfirmEmailRequest(val code: String, val sessionId: String? = null)

@Serializable
data class LoginChooseAccountRequest(val uid: String)

@Serializable
data class LoginEnterOauthCodeRequest(val code: String, val state: String? = null)

/** What acquire-authorization hands out: the token the host signs its requests with. */
@Serializable
data class LoginAuthorization(val accessToken: String)

@Serializable(with = LoginResponse.Companion::class)
sealed class LoginResponse {
    data class Success(val process: LoginProcess) : LoginResponse()
    data class Error(val error: ProcessError) : LoginResponse()
    companion object : StepResponseSerializer<LoginResponse, LoginProcess>(
        "LoginResponse", LoginProcess.serializer(), ::Success, ::Error, { (it as? Success)?.process }, { (it as? Error)?.error })
}

@Serializable(with = LoginEnterIdentifierResponse.Companion::class)
sealed class LoginEnterIdentifierResponse {
    data class Success(val process: LoginProcess) : LoginEnterIdentifierResponse()
    data class Error(val error: ProcessError) : LoginEnterIdentifierResponse()
    companion object : StepResponseSerializer<LoginEnterIdentifierResponse, LoginProcess>(
        "LoginEnterIdentifierResponse", LoginProcess.serializer(), ::Success, ::Error, { (it as? Success)?.process }, { (it as? Error)?.error })
}

/** The password step; its two sides have names of their own because the interactor names them. */
@Serializable(with = LoginEnterPasswordResponse.Companion::class)
sealed class LoginEnterPasswordResponse {
    companion object : StepResponseSerializer<LoginEnterPasswordResponse, LoginProcess>(
        "LoginEnterPasswordResponse", LoginProcess.serializer(), ::LoginEnterPasswordSuccessResponse,
        ::LoginEnterPasswordErrorResponse, { (it as? LoginEnterPasswordSuccessResponse)?.process },
        { (it as? LoginEnterPasswordErrorResponse)?.error })
}

data class LoginEnterPasswordSuccessResponse(val process: LoginProcess) : LoginEnterPasswordResponse()

data class LoginEnterPasswordErrorResponse(val error: ProcessError) : LoginEnterPasswordResponse()

@Serializable(with = LoginConfirmPhoneResponse.Companion::class)
sealed class LoginConfirmPhoneResponse {
    data class Success(val process: LoginProcess) : LoginConfirmPhoneResponse()
    data class Error(val error: ProcessError) : LoginConfirmPhoneResponse()
    companion object : StepResponseSerializer<LoginConfirmPhoneResponse, LoginProcess>(
        "LoginConfirmPhoneResponse", LoginProcess.serializer(), ::Success, ::Error, { (it as? Success)?.process }, { (it as? Error)?.error })
}

@Serializable(with = LoginConfirmPhoneResendResponse.Companion::class)
sealed class LoginConfirmPhoneResendResponse {
    data class Success(val process: LoginProcess) : LoginConfirmPhoneResendResponse()
    data class Error(val error: ProcessError) : LoginConfirmPhoneResendResponse()
    companion object : StepResponseSerializer<LoginConfirmPhoneResendResponse, LoginProcess>(
        "LoginConfirmPhoneResendResponse", LoginProcess.serializer(), ::Success, ::Error, { (it as? Success)?.process }, { (it as? Error)?.error })
}

@Serializable(with = LoginConfirmEmailResponse.Companion::class)
sealed class LoginConfirmEmailResponse {
    data class Success(val process: LoginProcess) : LoginConfirmEmailResponse()
    data class Error(val error: ProcessError) : LoginConfirmEmailResponse()
    companion object : StepResponseSerializer<LoginConfirmEmailResponse, LoginProcess>(
        "LoginConfirmEmailResponse", LoginProcess.serializer(), ::Success, ::Error, { (it as? Success)?.process }, { (it as? Error)?.error })
}

@Serializable(with = LoginConfirmEmailResendResponse.Companion::class)
sealed class LoginConfirmEmailResendResponse {
    data class Success(val process: LoginProcess) : LoginConfirmEmailResendResponse()
    data class Error(val error: ProcessError) : LoginConfirmEmailResendResponse()
    companion object : StepResponseSerializer<LoginConfirmEmailResendResponse, LoginProcess>(
        "LoginConfirmEmailResendResponse", LoginProcess.serializer(), ::Success, ::Error, { (it as? Success)?.process }, { (it as? Error)?.error })
}

@Serializable(with = LoginChooseAccountResponse.Companion::class)
sealed class LoginChooseAccountResponse {
    data class Success(val process: LoginProcess) : LoginChooseAccountResponse()
    data class Error(val error: ProcessError) : LoginChooseAccountResponse()
    companion object : StepResponseSerializer<LoginChooseAccountResponse, LoginProcess>(
        "LoginChooseAccountResponse", LoginProcess.serializer(), ::Success, ::Error, { (it as? Success)?.process }, { (it as? Error)?.error })
}

@Serializable(with = LoginEnterOauthCodeResponse.Companion::class)
sealed class LoginEnterOauthCodeResponse {
    data class Success(val process: LoginProcess) : LoginEnterOauthCodeResponse()
    data class Error(val error: ProcessError) : LoginEnterOauthCodeResponse()
    companion object : StepResponseSerializer<LoginEnterOauthCodeResponse, LoginProcess>(
        "LoginEnterOauthCodeResponse", LoginProcess.serializer(), ::Success, ::Error, { (it as? Success)?.process }, { (it as? Error)?.error })
}

@Serializable(with = LoginAcquireAuthorizationResponse.Companion::class)
sealed class LoginAcquireAuthorizationResponse {
    data class Success(val authorization: LoginAuthorization) : LoginAcquireAuthorizationResponse()
    data class Error(val error: ProcessError) : LoginAcquireAuthorizationResponse()
    companion object : StepResponseSerializer<LoginAcquireAuthorizationResponse, LoginAuthorization>(
        "LoginAcquireAuthorizationResponse", LoginAuthorization.serializer(), ::Success, ::Error,
        { (it as? Success)?.authorization }, { (it as? Error)?.error })
}

/**
 * Reads a step's answer: an object with an "error" key is the error side, any other object is
 * the success side in [valueSerializer]'s form. Writes the same shapes back (the stand-in server
 * and the tests build bodies with it).
 */
abstract class StepResponseSerializer<R : Any, V : Any>(
    name: String,
    private val valueSerializer: KSerializer<V>,
    private val success: (V) -> R,
    private val error: (ProcessError) -> R,
    private val valueOf: (R) -> V?,
    private val errorOf: (R) -> ProcessError?,
) : KSerializer<R> {

    override val descriptor: SerialDescriptor = buildClassSerialDescriptor("ru.evtatia.sdk.auth.api.login.method.$name")

    override fun deserialize(decoder: Decoder): R {
        val json = decoder as JsonDecoder
        val body = json.decodeJsonElement().jsonObject
        val errorBody = body["error"]
        return if (errorBody != null) {
            error(json.json.decodeFromJsonElement(ProcessError.serializer(), errorBody))
        } else {
            success(json.json.decodeFromJsonElement(valueSerializer, body))
        }
    }

    override fun serialize(encoder: Encoder, value: R) {
        val json = encoder as JsonEncoder
        val element = errorOf(value)?.let { buildJsonObject { put("error", json.json.encodeToJsonElement(ProcessError.serializer(), it)) } }
            ?: json.json.encodeToJsonElement(valueSerializer, valueOf(value)!!) as JsonObject
        json.encodeJsonElement(element)
    }
}
