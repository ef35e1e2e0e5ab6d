package ru.evtatia.sdk.auth.email.confirm

import android.app.Activity
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithTag
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import ru.evtatia.sdk.auth.AuthEntryActivity
import ru.evtatia.sdk.auth.Config
import stubs.evtatia.AuthCenterStandIn

/**
 * The login's e-mail code step (on its reducer) from the SDK's host activity against the auth
 * center stand-in: a wrong code keeps the step with the server's reason, the right one then signs in.
 */
@RunWith(AndroidJUnit4::class)
class EmailCodeStepTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    private val server = AuthCenterStandIn()

    @After
    fun close() = server.close()

    private fun waitForTag(tag: String) =
        compose.waitUntil(30_000) { compose.onAllNodesWithTag(tag).fetchSemanticsNodes().isNotEmpty() }

    @Test
    fun aWrongEmailCodeKeepsTheStep_theRightOneSignsIn() {
        server.addUser(email = "driver@example.org")
        val intent = AuthEntryActivity.createIntent(ApplicationProvider.getApplicationContext(), Config(apiHost = server.baseUrl))
        val scenario = ActivityScenario.launchActivityForResult<AuthEntryActivity>(intent)
        lateinit var activity: AuthEntryActivity
        scenario.onActivity { activity = it }
        waitForTag("LoginEnter.login")
        compose.onNodeWithTag("LoginEnter.login").performTextInput("driver@example.org")
        compose.onNodeWithTag("LoginEnter.continue").performClick()
        waitForTag("PhoneConfirmTestTags.smsCodeInput")

        val code = server.lastEmailCode("driver@example.org")!!
        compose.onNodeWithTag("PhoneConfirmTestTags.smsCodeInput").performTextInput(code.map { if (it == '9') '0' else it + 1 }.joinToString(""))
        waitForTag("PhoneConfirmTestTags.codeErrorText")
        compose.onNodeWithTag("PhoneConfirmTestTags.smsCodeInput").assertIsDisplayed()
        assertFalse(activity.isFinishing)

        compose.onNodeWithTag("PhoneConfirmTestTags.smsCodeInput").performTextInput(code)
        compose.waitUntil(30_000) { activity.isFinishing }
        assertEquals(Activity.RESULT_OK, scenario.result.resultCode)
    }
}
