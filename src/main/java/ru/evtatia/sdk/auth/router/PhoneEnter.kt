package ru.evtatia.sdk.auth.router

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import ru.evtatia.sdk.auth.api.ProcessType
import ru.evtatia.sdk.auth.api.deserializer.WrappedOffsetDateTime
import ru.evtatia.sdk.auth.api.model.CountryCallingCode

/**
 * The serial name stays fixed even if the class is renamed or moved, so encoded routes still
 * decode; fields with defaults may be absent.
 */
@Serializable
@SerialName("ru.evtatia.sdk.auth.router.AuthRoute.PhoneEnter")
internal data class PhoneEnter(
    val processId: String,
    val processType: ProcessType,
    val countryCallingCodes: List<CountryCallingCode>,
    val expireAt: WrappedOffsetDateTime? = null,
    val prefilledPhone: String? = null,
    val prefilledCountryCallingCode: CountryCallingCode? = null,
    override val isAddedToBackStack: Boolean = true,
) : BackStackRoute
