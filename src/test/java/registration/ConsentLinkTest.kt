package registration

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.testing.ComposeHost
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import ru.cyleno.vaglauncher.R

/** The registration form's privacy-policy link shows the consent page the user agrees to. */
@RunWith(AndroidJUnit4::class)
class ConsentLinkTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()
    private var host: ComposeHost? = null

    @After fun stop() {
        host?.close()
    }

    @Test fun thePrivacyPolicyLinkOpensTheConsentPage() {
        val form = ComposeHost { RegistrationContent(RegisterState(), {}) }.also { host = it }
        val link = context.getString(R.string.feature_profile_ui_privacy_policy_agree_prefix) + " " +
            context.getString(R.string.feature_profile_ui_privacy_policy_link_text)

        form.click(link)

        val opened = shadowOf(ApplicationProvider.getApplicationContext<android.app.Application>()).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, opened.action)
        assertEquals(Uri.parse(CONSENT_URL), opened.data)
    }
}
