package registration

import android.app.Application
import android.content.Intent
import android.net.Uri
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.inject.fragment.InjectedFragment
import app.testing.LauncherFromStart
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import ru.cyleno.vaglauncher.R

/**
 * From MainActivity: the settings' account row, sign-in's register link, the form filled in and
 * the privacy policy accepted create the account on the backend and go back to sign-in; the form's
 * privacy-policy link shows the consent page the user agrees to.
 */
@RunWith(AndroidJUnit4::class)
@Config(qualifiers = "w1024dp-h600dp-land-mdpi")
class RegisterFromStartTest {
    @get:Rule val launcher = LauncherFromStart()

    private fun openTheForm() = with(launcher) {
        openTheAccountRow()
        await("sign-in") { shown() is InjectedFragment && shows(text(R.string.feature_profile_ui_register)) }
        click(text(R.string.feature_profile_ui_register))
        await("the registration form") { shown() is RegistrationFragment && shows(text(R.string.feature_profile_ui_nickname)) }
    }

    @Test fun theFilledFormCreatesTheAccountAndGoesBackToSignIn() = with(launcher) {
        openTheForm()

        type(text(R.string.feature_profile_ui_email), "new@b.c")
        type(text(R.string.feature_profile_ui_nickname), "Driver")
        type(text(R.string.feature_profile_ui_password), "password1")
        type(text(R.string.feature_profile_ui_repeat_password), "password1")
        tick()
        click(text(R.string.feature_profile_ui_register))
        await("sign-in again") { shown() is InjectedFragment }

        assertEquals("Driver", backend.user("new@b.c")!!.displayName)
        assertEquals("password1", backend.user("new@b.c")!!.password)
    }

    @Test fun thePrivacyPolicyLinkOpensTheConsentPage() = with(launcher) {
        openTheForm()
        click(text(R.string.feature_profile_ui_privacy_policy_agree_prefix) + " " + text(R.string.feature_profile_ui_privacy_policy_link_text))

        val opened = generateSequence { shadowOf(context as Application).nextStartedActivity }.last()
        assertEquals(Intent.ACTION_VIEW, opened.action)
        assertEquals(Uri.parse(CONSENT_URL), opened.data)
    }
}
