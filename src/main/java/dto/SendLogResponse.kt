package dto

import kotlinx.serialization.Serializable

/** The backend's answer to a log upload; both keys may be missing, so an empty object reads. */
@Serializable(with = SendLogResponseSerializer::class)
data class SendLogResponse(
    val ok: Boolean? = null,
    val id: Int? = null,
) {
    /** The first-commit serializer's constructor: the presence mask, then the two values read. */
    constructor(seen: Int, ok: Boolean?, id: Int?) : this(
        if (seen and 1 != 0) ok else null,
        if (seen and 2 != 0) id else null,
    )
}
