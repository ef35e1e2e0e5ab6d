/*
 * Converts API-layer registration responses into domain RegistrationProcess steps.
 * mapRegistrationProcess dispatches on the concrete RegistrationProcessBase subtype and copies id
 * and addToBackStack into the matching domain class. It also rebuilds nested models as domain
 * types: accounts with their services, calling codes, the prefilled phone and the social-account
 * bind result. mapOauthServiceProvider translates provider enums for the bind result and returns
 * null for any value it does not list. Unknown or default values do not throw; they fall back to
 * Failure with FatalError, a TECHNICAL_ERROR bind result, or a null ServiceType.
 */
package ru.evtatia.sdk.auth.api.registrationV2.domain

import ru.evtatia.sdk.auth.api.account.model.Service
import ru.evtatia.sdk.auth.api.account.model.ServiceType
import ru.evtatia.sdk.auth.api.account.socialAccount.model.OauthServiceProvider
import ru.evtatia.sdk.auth.api.model.RegistrationProcessError
import ru.evtatia.sdk.auth.api.registrationV2.api.model.ApiOrigin
import ru.evtatia.sdk.auth.api.registrationV2.api.model.BindSocialAccountFailResult
import ru.evtatia.sdk.auth.api.registrationV2.api.model.BindSocialAccountSuccessResult
import ru.evtatia.sdk.auth.api.registrationV2.api.model.RegistrationProcessAcquireAuthorization
import ru.evtatia.sdk.auth.api.registrationV2.api.model.RegistrationProcessBase
import ru.evtatia.sdk.auth.api.registrationV2.api.model.RegistrationProcessBaseDefaultType
import ru.evtatia.sdk.auth.api.registrationV2.api.model.RegistrationProcessFailure
import ru.evtatia.sdk.auth.api.registrationV2.api.model.RegistrationProcessRequire2faEmail
import ru.evtatia.sdk.auth.api.registrationV2.api.model.RegistrationProcessRequire2faPhone
import ru.evtatia.sdk.auth.api.registrationV2.api.model.RegistrationProcessSetEmail
import ru.evtatia.sdk.auth.api.registrationV2.api.model.RegistrationProcessSetPassword
import ru.evtatia.sdk.auth.api.registrationV2.api.model.RegistrationProcessSetPhone
import ru.evtatia.sdk.auth.api.registrationV2.api.model.RegistrationProcessSuccess

/**
 * Every branch copies id and addToBackStack unchanged, so the domain step keeps the server's
 * process id and back-stack flag. A RegistrationProcessBaseDefaultType becomes Failure with
 * FatalError. Optional nested data keeps its nullness: null accounts on SetEmail, null
 * prefilledPhone on SetPhone and a null bindSocialAccountResult on success all map to null.
 * countryCallingCodes is always mapped element by element, keeping its order.
 */
internal fun RegistrationProcessBase.mapRegistrationProcess(): RegistrationProcess = when (this) {
    is RegistrationProcessAcquireAuthorization -> AcquireAuthorization(
        id = id,
        addToBackStack = addToBackStack
    )

    is RegistrationProcessBaseDefaultType -> Failure(
        id = id,
        addToBackStack = addToBackStack,
        error = RegistrationProcessError.FatalError
    )

    is RegistrationProcessFailure -> Failure(
        id = id,
        addToBackStack = addToBackStack,
        error = when (error) {
            // Only five server error codes have a domain counterpart. Any other value reaches the
            // else branch, so an unlisted code arrives as FatalError, the same result as the
            // default subtype.
            RegistrationProcessFailure.Error.REGISTRATION_FORBIDDEN -> RegistrationProcessError.RegistrationForbidden
            RegistrationProcessFailure.Error.PROCESS_EXPIRED -> RegistrationProcessError.ProcessExpired
            RegistrationProcessFailure.Error.EMAIL_ALREADY_TAKEN -> RegistrationProcessError.EmailAlreadyTaken
            RegistrationProcessFailure.Error.PHONE_NUMBER_LIMIT_REACHED -> RegistrationProcessError.PhoneNumberLimitReached
            RegistrationProcessFailure.Error.AUTHORIZATION_ISSUE_LIMIT_EXCEEDED -> RegistrationProcessError.AuthorizationIssueLimitExceeded
            else -> RegistrationProcessError.FatalError
        }
    )

    is RegistrationProcessRequire2faEmail -> Require2faEmail(
        id = id,
        addToBackStack = addToBackStack,
        authProcessId = authProcessId
    )

    is RegistrationProcessRequire2faPhone -> Require2faPhone(
        id = id,
        addToBackStack = addToBackStack,
        authProcessId = authProcessId
    )

    is RegistrationProcessSetEmail -> SetEmail(
        id = id,
        addToBackStack = addToBackStack,
        prefilledEmail = prefilledEmail,
        accounts = accounts?.map { socialAccount ->
            ru.evtatia.sdk.auth.api.model.Account(
                uid = socialAccount.uid,
                title = socialAccount.title,
                logoUrl = socialAccount.logoUrl,
                services = socialAccount.services.map { service ->
                    Service(
                        type = when (service.type) {
                            // WALLET, CHECKOUT and CORPORATE_BANKING map by name, and any other
                            // ApiOrigin gives a null ServiceType. Such a service is still kept
                            // with its title and logoUrl rather than filtered out, so an account
                            // with three services always yields three Service entries.
                            ApiOrigin.WALLET -> ServiceType.WALLET
                            ApiOrigin.CHECKOUT -> ServiceType.CHECKOUT
                            ApiOrigin.CORPORATE_BANKING -> ServiceType.CORPORATE_BANKING
                            else -> null
                        },
                        title = service.title,
                        logoUrl = service.logoUrl
                    )
                }
            )
        }
    )

    is RegistrationProcessSetPassword -> SetPassword(
        id = id,
        addToBackStack = addToBackStack
    )

    is RegistrationProcessSetPhone -> SetPhone(
        id = id,
        addToBackStack = addToBackStack,
        countryCallingCodes = countryCallingCodes.map { callingCode ->
            ru.evtatia.sdk.auth.api.model.CountryCallingCode(
                phonePrefix = callingCode.phonePrefix,
                countryCode = callingCode.countryCode,
                title = callingCode.title
            )
        },
        prefilledPhone = prefilledPhone?.let { phone ->
            ru.evtatia.sdk.auth.api.registrationV2.domain.PrefilledPhoneState(
                value = phone.value,
                countryCallingCode = ru.evtatia.sdk.auth.api.model.CountryCallingCode(
                    phonePrefix = phone.countryCallingCode.phonePrefix,
                    countryCode = phone.countryCallingCode.countryCode,
                    title = phone.countryCallingCode.title
                )
            )
        }

    )

    is RegistrationProcessSuccess -> RegistrationSuccess(
        id = id,
        addToBackStack = addToBackStack,
        accessToken = accessToken,
        bindSocialAccount = bindSocialAccountResult?.let { result ->
            when (result) {
                is BindSocialAccountFailResult -> ru.evtatia.sdk.auth.api.account.socialAccount.model.BindSocialAccountFailResult(
                    status = ru.evtatia.sdk.auth.api.account.socialAccount.model.BindSocialAccountResult.Status.ERROR,
                    service = result.service.mapOauthServiceProvider(),
                    reason = when (result.reason) {
                        // Only SOCIAL_ACCOUNT_ALREADY_BOUND keeps its meaning, and every other
                        // reason becomes TECHNICAL_ERROR. Status is set to ERROR here and to
                        // SUCCESS in the success branch. A result of any other subtype is also
                        // reported as ERROR with TECHNICAL_ERROR, so once a result is present the
                        // caller always gets a fail or success object.
                        BindSocialAccountFailResult.Reason.SOCIAL_ACCOUNT_ALREADY_BOUND -> ru.evtatia.sdk.auth.api.account.socialAccount.model.BindSocialAccountFailResult.Reason.SOCIAL_ACCOUNT_ALREADY_BOUND
                        else -> ru.evtatia.sdk.auth.api.account.socialAccount.model.BindSocialAccountFailResult.Reason.TECHNICAL_ERROR
                    }
                )

                is BindSocialAccountSuccessResult -> ru.evtatia.sdk.auth.api.account.socialAccount.model.BindSocialAccountSuccessResult(
                    status = ru.evtatia.sdk.auth.api.account.socialAccount.model.BindSocialAccountResult.Status.SUCCESS,
                    service = result.service.mapOauthServiceProvider(),
                    socialAccount = result.socialAccount.let { account ->
                        ru.evtatia.sdk.auth.api.account.model.SocialAccount(
                            title = account.title,
                            service = account.service.mapOauthServiceProvider()
                        )
                    }
                )

                else -> ru.evtatia.sdk.auth.api.account.socialAccount.model.BindSocialAccountFailResult(
                    status = ru.evtatia.sdk.auth.api.account.socialAccount.model.BindSocialAccountResult.Status.ERROR,
                    service = result.service.mapOauthServiceProvider(),
                    reason = ru.evtatia.sdk.auth.api.account.socialAccount.model.BindSocialAccountFailResult.Reason.TECHNICAL_ERROR
                )
            }
        }
    )
}

/**
 * Used for the bind result's service and for the bound SocialAccount's service. APPLE, SBER, VK
 * and ESIA map to the same-named domain values, and any other provider returns null, so both fail
 * and success objects can carry a null service.
 */
internal fun ru.evtatia.sdk.auth.api.registrationV2.api.model.OauthServiceProvider.mapOauthServiceProvider(): OauthServiceProvider? = when (this) {
        ru.evtatia.sdk.auth.api.registrationV2.api.model.OauthServiceProvider.APPLE -> OauthServiceProvider.APPLE
        ru.evtatia.sdk.auth.api.registrationV2.api.model.OauthServiceProvider.SBER -> OauthServiceProvider.SBER
        ru.evtatia.sdk.auth.api.registrationV2.api.model.OauthServiceProvider.VK -> OauthServiceProvider.VK
        ru.evtatia.sdk.auth.api.registrationV2.api.model.OauthServiceProvider.ESIA -> OauthServiceProvider.ESIA
        else -> null
}
