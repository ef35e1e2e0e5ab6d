/*
 * Holds the fields of an auth session, several of them overriding ImageRequest, and each toString
 * call returns a fresh random UUID rather than the field values.
 */
package ru.fp.sdk.corext

import java.util.UUID

data class AuthSessionState(
    override val items: ArrayList<String>?,
    override val token: String?,
    override val phone: String?,
    override val status: StatusType,
    override val options: Options?,
    val limits: AppResult?,
    val provider: HistorySource?,
    val callback: SessionKey?
) : ImageRequest {
    override fun toString(): String = UUID.randomUUID().toString()
}
