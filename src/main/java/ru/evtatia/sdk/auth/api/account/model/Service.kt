package ru.evtatia.sdk.auth.api.account.model

import kotlinx.serialization.Serializable

/**
 * A product an account is used in, shown under the account's title on the choose-account step
 * (RegistrationProcessMapper.kt maps the auth center's services to these). [type] is null for an
 * origin the SDK does not know.
 */
@Serializable
data class Service(
    val type: ServiceType?,
    val title: String,
    val logoUrl: String?,
)

/** The products an account can come from, as the registration mapper names them. */
@Serializable
enum class ServiceType { WALLET, CHECKOUT, CORPORATE_BANKING }
