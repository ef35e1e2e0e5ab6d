package ru.evtatia.sdk.auth.api.model

import kotlinx.serialization.Serializable
import ru.evtatia.sdk.auth.api.account.model.Service

/**
 * An account offered on the choose-account step when one phone or e-mail belongs to several.
 * [services] are the products the account is used in, shown under its title.
 */
@Serializable
data class Account(
    val uid: String,
    val title: String,
    val logoUrl: String? = null,
    val services: List<Service> = emptyList(),
)
