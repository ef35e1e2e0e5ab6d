/*
 * Picks the initial calling code for the phone-entry screen and posts it to the state sink as
 * LoadData. The message also carries the route's process type, the predefined phone and the phone
 * stored on the result data. The lazy phone value is read at the moment the message is built.
 */
package ru.evtatia.sdk.auth.phone.enter.presentation

import kotlinx.coroutines.CoroutineScope
import ru.evtatia.sdk.auth.phone.enter.EnterState
import ru.evtatia.sdk.march.RuntimeViewModel
import ru.evtatia.sdk.auth.ResultData
import ru.evtatia.sdk.auth.api.model.CountryCallingCode
import ru.evtatia.sdk.auth.phone.enter.LoadData
import ru.evtatia.sdk.auth.router.AuthRoute

internal class PrefillCountryCodeHandler(
    private val enterRoute: AuthRoute.PhoneEnter,
    private val stateSink: RuntimeViewModel<*, in EnterState, *>,
    private val resultData: ResultData,
    private val countryCode: String,
    private val phoneState: Lazy<String>
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // Explicit prefill first, then the code matching the country, then the first known code.
        val countryCallingCode = if (enterRoute.countryCallingCodes.isNotEmpty()) {
            enterRoute.prefilledCountryCallingCode
                ?: enterRoute.countryCallingCodes.find {
                    it.countryCode == this@PrefillCountryCodeHandler.countryCode
                } ?: enterRoute.countryCallingCodes.first()
        } else {
            // With no codes on the route, an all-blank code is sent.
            CountryCallingCode("", "", "")
        }

        stateSink.send(
            LoadData(
                selectedCountry = countryCallingCode,
                processType = enterRoute.processType,
                predefinedPhone = phoneState.value,
                resultDataPhone = resultData.phone,
            )
        )
    }
}
