package profile.dto.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonObject

/** Ошибка в `{error: {code, message, details?}}` обёртке. */
@Serializable
@SerialName("ru.cyleno.vaglauncher.feature.profile.data.dto.response.ErrorDetail")
public data class ErrorDetail(
    val code: String?,
    val message: String?,
    val details: JsonObject? = null,
)
