package profile.dto.response

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonObject

/** Ошибка в `{error: {code, message, details?}}` обёртке. */
@Serializable
public data class ErrorDetail(
    val code: String?,
    val message: String?,
    val details: JsonObject? = null,
)
