package dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** The backend's answer to a log upload; both keys may be missing, so an empty object reads. */
@Serializable
@SerialName("ru.cyleno.vaglauncher.models.dto.SendLogResponse")
data class SendLogResponse(
    val ok: Boolean? = null,
    val id: Int? = null,
)
