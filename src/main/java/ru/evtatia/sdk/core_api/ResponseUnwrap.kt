package ru.evtatia.sdk.core_api

import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.intOrNull
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import retrofit2.Response
import ru.evtatia.sdk.auth.api.model.IllegalParametersFailure
import ru.evtatia.sdk.auth.api.model.ProcessingRequestFailure
import ru.evtatia.sdk.auth.api.model.TechnicalFailure

private val errorJson = Json { ignoreUnknownKeys = true }

/**
 * A step's business errors come back in a 2xx body; what is left for a non-2xx answer are the
 * auth center's error bodies: a rule violation names the request fields it rejected (400), "too
 * many requests" and a technical error may say when to retry (429, 5xx). Each becomes the
 * Failure the screens show; anything unreadable is a technical failure.
 */
fun <T> Response<T>.unwrap(): Result<T> {
    val body = body()
    if (isSuccessful && body != null) return Result.success(body)
    val error: JsonObject? = runCatching {
        errorJson.parseToJsonElement(errorBody()?.string().orEmpty()).jsonObject.let { (it["error"] as? JsonObject) ?: it }
    }.getOrNull()
    val retryAfter = error?.get("retryAfter")?.jsonPrimitive?.intOrNull
    val failure = when {
        code() == 400 && error?.get("parameterNames") != null ->
            IllegalParametersFailure(error["parameterNames"]!!.jsonArray.map { it.jsonPrimitive.content })
        code() == 429 || retryAfter != null -> ProcessingRequestFailure(retryAfter)
        else -> TechnicalFailure()
    }
    return Result.failure(failure)
}
