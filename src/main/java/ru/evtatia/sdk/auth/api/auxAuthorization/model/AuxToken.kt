package ru.evtatia.sdk.auth.api.auxAuthorization.model

import org.threeten.bp.OffsetDateTime

/** A token issued for another client app and when it expires (app/classfile/ServiceAdapter.kt:372). */
data class AuxToken(val accessToken: String, val expireAt: OffsetDateTime)
