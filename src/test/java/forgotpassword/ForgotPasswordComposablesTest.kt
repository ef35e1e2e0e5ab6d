package forgotpassword

import android.content.ComponentName
import android.content.Context
import androidx.activity.ComponentActivity
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.unit.dp
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.ExternalResource
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import ru.evtatia.sdk.two_fa.entryPoint.presentation.ui.InitialErrorViewState

/** Kind 4 draws the two-factor entry point's failure with its retry action. */
@RunWith(AndroidJUnit4::class)
class ForgotPasswordComposablesTest {
    private val context: Context = ApplicationProvider.getApplicationContext()
    private val hostActivity = object : ExternalResource() {
        override fun before() {
            shadowOf(context.packageManager)
                .addActivityIfNotPresent(ComponentName(context, ComponentActivity::class.java))
        }
    }
    private val compose = createComposeRule()

    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(hostActivity).around(compose)

    @Test
    fun theEntryPointFailureDrawsItsMessageAndRetries() {
        var retried = false
        val failure = InitialErrorViewState("Could not start", "Try again", { retried = true })
        compose.setContent {
            Column {
                ForgotPasswordComposables(failure, 4).invoke(PaddingValues(0.dp), currentComposer, 0)
            }
        }
        compose.onNodeWithText("Could not start").assertExists()
        compose.onNodeWithText("Try again").performClick()
        assertTrue(retried)
    }
}
