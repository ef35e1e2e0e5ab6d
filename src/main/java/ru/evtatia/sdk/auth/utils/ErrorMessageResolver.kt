/*
 * Turns authentication failures and process errors into user-facing text from string resources,
 * looked up through the Context the resolver holds. getFailureMessage checks the Failure subtype
 * and builds some messages itself. It passes feature and social-account failures to
 * getProcessErrorMessage. For social-account failures it then formats that text with the
 * provider's display name from getServiceName. getProcessErrorMessage maps each known ProcessError
 * subtype to a string and falls back to a default for any other. The only state kept is the
 * Context, so the methods can be called in any order and repeatedly.
 */
package ru.evtatia.sdk.auth.utils

import android.content.Context

import ru.cyleno.vaglauncher.R
import ru.evtatia.sdk.auth.api.account.socialAccount.model.OauthServiceProvider
import ru.evtatia.sdk.auth.api.model.ErrorAccountForRecoveryNotFound
import ru.evtatia.sdk.auth.api.model.ErrorAccountNotFound
import ru.evtatia.sdk.auth.api.model.ErrorCodeExpired
import ru.evtatia.sdk.auth.api.model.ErrorContactTechnicalSupport
import ru.evtatia.sdk.auth.api.model.ErrorEmailAlreadyTaken
import ru.evtatia.sdk.auth.api.model.ErrorEmailQuarantined
import ru.evtatia.sdk.auth.api.model.ErrorFraudSuspected
import ru.evtatia.sdk.auth.api.model.ErrorInvalidCode
import ru.evtatia.sdk.auth.api.model.ErrorInvalidOauthSecret
import ru.evtatia.sdk.auth.api.model.ErrorInvalidPassword
import ru.evtatia.sdk.auth.api.model.ErrorInvalidPasswordOrAccount
import ru.evtatia.sdk.auth.api.model.ErrorMaxSucceededPasswordAttemptsReached
import ru.evtatia.sdk.auth.api.model.ErrorMaxWrongPasswordAttemptsReached
import ru.evtatia.sdk.auth.api.model.ErrorPasswordRequirementsViolated
import ru.evtatia.sdk.auth.api.model.ErrorPhoneIsAlreadyAssignedToAccountWithoutEmail
import ru.evtatia.sdk.auth.api.model.ErrorPhoneIsSameAsCurrent
import ru.evtatia.sdk.auth.api.model.ErrorSocialAccountAlreadyBound
import ru.evtatia.sdk.auth.api.model.ErrorTooFrequentlyResend
import ru.evtatia.sdk.auth.api.model.ErrorTooManyLinkedAccountsToPhone
import ru.evtatia.sdk.auth.api.model.ErrorUserTemporaryBanned
import ru.evtatia.sdk.auth.api.model.Failure
import ru.evtatia.sdk.auth.api.model.FeatureFailure
import ru.evtatia.sdk.auth.api.model.IllegalParametersFailure
import ru.evtatia.sdk.auth.api.model.NetworkConnectionFailure
import ru.evtatia.sdk.auth.api.model.ProcessError
import ru.evtatia.sdk.auth.api.model.RegistrationProcessError
import ru.evtatia.sdk.auth.api.model.RegistrationRuleViolationFailure
import ru.evtatia.sdk.auth.api.model.RegistrationRuleViolationType
import ru.evtatia.sdk.auth.api.model.SocialAccountAuthFailure
import ru.evtatia.sdk.auth.api.model.SocialAccountFailure

/**
 * Every message is read from the held context with getString at call time, so the text comes from
 * that context's current resources rather than from a cache.
 */
internal class ErrorMessageResolver(val context: Context) {

    /**
     * Maps a provider to its display name. Any provider besides SBER_ID, VK_ID and ESIA returns an
     * empty string, so formatting a social-account message for it inserts nothing instead of
     * failing.
     */
    fun getServiceName(serviceProvider: OauthServiceProvider): String {
        val serviceNameRes = when (serviceProvider) {
            OauthServiceProvider.SBER_ID -> {
                R.string.auth_social_account_name_sber_id
            }
            OauthServiceProvider.VK_ID -> {
                R.string.auth_social_account_name_vk_id
            }
            OauthServiceProvider.ESIA -> {
                R.string.auth_social_account_name_esia
            }
            else -> {
                // The early return leaves the when expression, so no resource lookup happens for
                // providers that have no name resource.
                return ""
            }
        }
        // Only reached from the three listed branches, so serviceNameRes always holds one of their
        // resource ids here.
        return context.getString(serviceNameRes)
    }

    /**
     * Branches are tried top to bottom with is-checks, so a failure matching several types gets
     * the first match, and any unlisted Failure type gets the generic default. For a
     * SocialAccountFailure, the process error text is used as a format pattern: a message
     * containing %s becomes, for example, the text with the VK_ID name in its place, and a message
     * without a placeholder is returned with the name ignored.
     */
    fun getFailureMessage(failure: Failure): String {
        return when (failure) {
            is NetworkConnectionFailure ->
                context.getString(R.string.auth_network_connection_error)
            is FeatureFailure ->
                getProcessErrorMessage(failure.error)
            is SocialAccountFailure ->
                getProcessErrorMessage(failure.error).format(getServiceName(failure.service))
            is IllegalParametersFailure ->
                context.getString(R.string.auth_illegal_parameters_common_error)
            is SocialAccountAuthFailure ->
                context.getString(R.string.auth_default_social_account_login_error)
            is RegistrationRuleViolationFailure -> {
                // This inner when is used as a value and has no else, so the compiler requires a
                // branch for every RegistrationRuleViolationType; adding a new rule means adding
                // its message here.
                when (failure.rule) {
                    RegistrationRuleViolationType.PHONE_NUMBER_LIMIT_REACHED ->
                        context.getString(R.string.auth_registration_error_phone_number_limit_reached)
                    RegistrationRuleViolationType.EMAIL_ALREADY_TAKEN ->
                        context.getString(R.string.auth_registration_error_email_already_taken)
                }
            }
            else -> context.getString(R.string.auth_default_error)
        }
    }

    /**
     * Registration errors are matched first, then the remaining error types one by one; unknown
     * types end in the default string. Password-requirement violations return the error's own
     * title unchanged instead of a resource string. Recovery lookups that find no account use a
     * different string from ErrorAccountNotFound.
     */
    fun getProcessErrorMessage(processError: ProcessError): String {
        return when (processError) {
            is RegistrationProcessError -> {
                // This nested when compares against each RegistrationProcessError case with no
                // else. It only compiles while every case is listed, so a new registration error
                // needs a branch here.
                when (processError) {
                    RegistrationProcessError.FatalError ->
                        context.getString(R.string.auth_registration_error_fatal_error)
                    RegistrationProcessError.AuthorizationIssueLimitExceeded ->
                        context.getString(R.string.auth_registration_error_authorization_issue_limit_exceeded)
                    RegistrationProcessError.EmailAlreadyTaken ->
                        context.getString(R.string.auth_registration_error_email_already_taken)
                    RegistrationProcessError.PhoneNumberLimitReached ->
                        context.getString(R.string.auth_registration_error_phone_number_limit_reached)
                    RegistrationProcessError.ProcessExpired ->
                        context.getString(R.string.auth_registration_error_process_expired)
                    RegistrationProcessError.RegistrationForbidden ->
                        context.getString(R.string.auth_registration_error_registration_forbidden)
                }
            }
            is ErrorPasswordRequirementsViolated ->
                processError.title

            is ErrorTooManyLinkedAccountsToPhone ->
                context.getString(R.string.auth_phone_too_many_accounts_error)

            is ErrorInvalidCode ->
                when (processError.attemptsLeft) {
                    // Only the exact counts 1 and 0 get special wording. For example, attemptsLeft
                    // of 3, or any other value, falls to the plain invalid-code message.
                    1 ->
                        context.getString(R.string.auth_error_invalid_code_last_attempt)

                    0 ->
                        context.getString(R.string.auth_error_invalid_code_no_attempts)

                    else ->
                        context.getString(R.string.auth_error_invalid_code)
                }
            is ErrorCodeExpired ->
                context.getString(R.string.auth_error_code_expired_error)
            is ErrorEmailAlreadyTaken ->
                context.getString(R.string.auth_email_already_taken_error)
            is ErrorEmailQuarantined ->
                context.getString(R.string.auth_email_quarantined_error)
            is ErrorTooFrequentlyResend ->
                context.getString(R.string.auth_too_frequently_resend_error)
            is ErrorUserTemporaryBanned ->
                context.getString(R.string.auth_user_temporary_banned_error)
            is ErrorFraudSuspected ->
                context.getString(R.string.auth_fraud_suspected_error)
            is ErrorInvalidPasswordOrAccount ->
                context.getString(R.string.auth_password_enter_invalid_password_or_account_error)
            is ErrorInvalidPassword ->
                context.getString(R.string.auth_password_enter_invalid_password_error)
            is ErrorAccountNotFound ->
                context.getString(R.string.auth_account_not_found)
            is ErrorMaxWrongPasswordAttemptsReached ->
                context.getString(R.string.auth_max_wrong_password_attempts_reached)
            is ErrorMaxSucceededPasswordAttemptsReached ->
                context.getString(R.string.auth_max_succeeded_password_attempts_reached)
            is ErrorContactTechnicalSupport ->
                context.getString(R.string.auth_contact_technical_support)
            is ErrorPhoneIsAlreadyAssignedToAccountWithoutEmail ->
                context.getString(R.string.auth_phone_is_already_assigned_to_account_without_email)
            is ErrorPhoneIsSameAsCurrent ->
                context.getString(R.string.auth_phone_is_same_as_current)
            is ErrorAccountForRecoveryNotFound ->
                context.getString(R.string.auth_account_not_found_error)
            is ErrorSocialAccountAlreadyBound ->
                context.getString(R.string.auth_social_account_already_bound_error)
            is ErrorInvalidOauthSecret ->
                context.getString(R.string.auth_social_account_invalid_oauth)
            else ->
                context.getString(R.string.auth_default_error)
        }
    }
}
