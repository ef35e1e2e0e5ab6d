package ru.evtatia.sdk.auth.phone.confirm

import android.app.Activity
import androidx.compose.ui.test.hasTestTag
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isEnabled
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithTag
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import java.util.TimeZone
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import ru.evtatia.sdk.auth.AuthEntryActivity
import ru.evtatia.sdk.auth.Config
import stubs.evtatia.AuthCenterStandIn

/**
 * The SMS-code step's "send again" from the SDK's host against the auth center stand-in: the
 * new code keeps the user on the code screen, the old one is refused, the new one signs in.
 */
@RunWith(AndroidJUnit4::class)
class PhoneCodeResendTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    private val server = AuthCenterStandIn(resendDelaySeconds = 0)
    private val phone = "+79001234567"

    @After
    fun close() = server.close()

    private fun waitForTag(tag: String) =
        compose.waitUntil(30_000) { compose.onAllNodesWithTag(tag).fetchSemanticsNodes().isNotEmpty() }

    private fun waitForEnabledInput() = compose.waitUntil(30_000) {
        compose.onAllNodes(hasTestTag("PhoneConfirmTestTags.smsCodeInput") and isEnabled()).fetchSemanticsNodes().isNotEmpty()
    }

    /** Signs the stand-in's user in up to the SMS-code screen. */
    private fun openCodeScreen(): ActivityScenario<AuthEntryActivity> {
        server.addUser(phone = phone)
        val intent = AuthEntryActivity.createIntent(ApplicationProvider.getApplicationContext(), Config(apiHost = server.baseUrl))
        val scenario = ActivityScenario.launchActivityForResult<AuthEntryActivity>(intent)
        waitForTag("LoginEnter.login")
        compose.onNodeWithTag("LoginEnter.login").performTextInput(phone)
        compose.onNodeWithTag("LoginEnter.continue").performClick()
        waitForTag("PhoneConfirmTestTags.smsCodeInput")
        return scenario
    }

    @Test
    fun aNewCodeKeepsTheCodeScreenAndSignsIn() {
        val scenario = openCodeScreen()
        lateinit var activity: AuthEntryActivity
        scenario.onActivity { activity = it }
        val first = server.lastSmsCode(phone)!!

        compose.onNodeWithTag("PhoneConfirmTestTags.resendSmsButton").performClick()
        compose.waitUntil(30_000) { server.lastSmsCode(phone) != first }
        // The field is locked until the new code's answer is in.
        waitForEnabledInput()
        val second = server.lastSmsCode(phone)!!
        assertNotEquals(first, second)

        compose.onNodeWithTag("PhoneConfirmTestTags.smsCodeInput").performTextInput(first)
        waitForTag("PhoneConfirmTestTags.codeErrorText")
        assertFalse(activity.isFinishing)
        waitForEnabledInput()

        compose.onNodeWithTag("PhoneConfirmTestTags.smsCodeInput").performTextInput(second)
        compose.waitUntil(30_000) { activity.isFinishing }
        assertEquals(Activity.RESULT_OK, scenario.result.resultCode)
    }

    /** The code screen's top bar (ConfirmScreenContent) takes the user back to the login step. */
    @Test
    fun theTopBarsBackLeavesTheCodeScreen() {
        openCodeScreen()

        compose.onNodeWithTag("TopBar.back").performClick()
        compose.waitUntil(30_000) {
            compose.onAllNodesWithTag("PhoneConfirmTestTags.smsCodeInput").fetchSemanticsNodes().isEmpty()
        }
        waitForTag("LoginEnter.login")
    }

    /** The wait before "send again" is counted in minutes and seconds whatever the device's time zone. */
    @Test
    fun theResendWaitIsShownInMinutesAndSecondsInAHalfHourZone() {
        val zone = TimeZone.getDefault()
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Kolkata"))
        try {
            server.resendDelaySeconds = 600
            openCodeScreen()

            // Under ten minutes left: "0m:ss", not the zone's half hour added to it.
            compose.waitUntil(30_000) {
                compose.onAllNodes(hasText("Send the code again in 0", substring = true)).fetchSemanticsNodes().isNotEmpty()
            }
        } finally {
            TimeZone.setDefault(zone)
        }
    }
}
