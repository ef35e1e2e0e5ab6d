package forgotpassword

import androidx.test.ext.junit.runners.AndroidJUnit4
import app.inject.fragment.InjectedFragment
import app.testing.LauncherFromStart
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import ru.cyleno.vaglauncher.R

/**
 * From MainActivity: sign-in's forgot-password link takes the address typed there to the reset
 * form, whose submit asks the backend for the reset and shows its answer.
 */
@RunWith(AndroidJUnit4::class)
@Config(qualifiers = "w1024dp-h600dp-land-mdpi")
class ForgotPasswordFromStartTest {
    @get:Rule val launcher = LauncherFromStart()

    @Test fun theResetIsAskedForTheAddressTypedAtSignIn() = with(launcher) {
        openTheAccountRow()
        await("sign-in") { shown() is InjectedFragment && shows(text(R.string.feature_profile_ui_forgot_password)) }
        type(text(R.string.feature_profile_ui_email), "driver@example.com")
        click(text(R.string.feature_profile_ui_forgot_password))
        await("the reset form") { shown() is ForgotPasswordFragment && shows(text(R.string.feature_profile_ui_forgot_password_submit)) }

        click(text(R.string.feature_profile_ui_forgot_password_submit))
        awaitShown("If the address is registered, a reset link was sent")

        assertEquals(listOf("driver@example.com"), backend.resetRequests)
    }
}
