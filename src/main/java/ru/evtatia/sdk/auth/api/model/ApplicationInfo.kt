package ru.evtatia.sdk.auth.api.model

import kotlinx.serialization.Serializable

/**
 * The client application a sign-in is for, shown on the success screen ("you signed in to ...").
 */
@Serializable
data class ApplicationInfo(
    val title: String,
    val logoUrl: String? = null,
)
