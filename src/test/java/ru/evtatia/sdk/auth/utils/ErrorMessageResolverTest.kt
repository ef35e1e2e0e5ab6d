package ru.evtatia.sdk.auth.utils

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import ru.cyleno.vaglauncher.R
import ru.evtatia.sdk.auth.api.model.ErrorInvalidCode
import ru.evtatia.sdk.auth.api.model.ErrorSocialAccountAlreadyBound
import ru.evtatia.sdk.auth.api.model.ErrorUserTemporaryBanned
import ru.evtatia.sdk.auth.api.model.FeatureFailure
import ru.evtatia.sdk.auth.api.model.IllegalParametersFailure
import ru.evtatia.sdk.auth.api.model.ProcessingRequestFailure
import ru.evtatia.sdk.auth.api.model.RegistrationProcessError
import ru.evtatia.sdk.auth.api.model.RegistrationRuleViolationFailure
import ru.evtatia.sdk.auth.api.model.RegistrationRuleViolationType
import ru.evtatia.sdk.auth.api.model.SocialAccountFailure
import ru.evtatia.sdk.auth.api.account.socialAccount.model.OauthServiceProvider

/** What the sign-in screens show for each failure the auth center answers with. */
@RunWith(AndroidJUnit4::class)
class ErrorMessageResolverTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()
    private val resolver = ErrorMessageResolver(context)

    private fun text(id: Int) = context.getString(id)

    @Test
    fun wrongCodeMessageDependsOnTheAttemptsLeft() {
        assertEquals(text(R.string.auth_error_invalid_code_last_attempt), resolver.getFailureMessage(FeatureFailure(ErrorInvalidCode(1))))
        assertEquals(text(R.string.auth_error_invalid_code_no_attempts), resolver.getFailureMessage(FeatureFailure(ErrorInvalidCode(0))))
        assertEquals(text(R.string.auth_error_invalid_code), resolver.getFailureMessage(FeatureFailure(ErrorInvalidCode(3))))
        assertEquals(text(R.string.auth_error_invalid_code), resolver.getFailureMessage(FeatureFailure(ErrorInvalidCode(-1))))
    }

    @Test
    fun registrationRulesAndProcessErrorsHaveTheirOwnTexts() {
        assertEquals(
            text(R.string.auth_registration_error_email_already_taken),
            resolver.getFailureMessage(RegistrationRuleViolationFailure(RegistrationRuleViolationType.EMAIL_ALREADY_TAKEN)),
        )
        assertEquals(
            text(R.string.auth_registration_error_process_expired),
            resolver.getProcessErrorMessage(RegistrationProcessError.ProcessExpired),
        )
        assertEquals(text(R.string.auth_user_temporary_banned_error), resolver.getProcessErrorMessage(ErrorUserTemporaryBanned))
        assertEquals(text(R.string.auth_illegal_parameters_common_error), resolver.getFailureMessage(IllegalParametersFailure(listOf("value"))))
    }

    @Test
    fun socialAccountErrorsNameTheService() {
        val message = resolver.getFailureMessage(SocialAccountFailure(ErrorSocialAccountAlreadyBound, OauthServiceProvider.VK_ID))
        assertEquals(text(R.string.auth_social_account_already_bound_error).format(text(R.string.auth_social_account_name_vk_id)), message)
        // A provider without a name resource leaves the name empty.
        assertEquals("", resolver.getServiceName(OauthServiceProvider.APPLE))
    }

    @Test
    fun unlistedFailuresFallBackToTheDefaultText() {
        assertEquals(text(R.string.auth_default_error), resolver.getFailureMessage(ProcessingRequestFailure(1000)))
    }
}
