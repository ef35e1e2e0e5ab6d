package dto

import kotlinx.serialization.Serializable

/** The backend's answer to a log upload; both keys may be missing, so an empty object reads. */
@Serializable
data class SendLogResponse(
    val ok: Boolean? = null,
    val id: Int? = null,
)
