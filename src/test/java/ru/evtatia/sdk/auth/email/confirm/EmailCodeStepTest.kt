package ru.evtatia.sdk.auth.email.confirm

import android.app.Activity
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithTag
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextClearance
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import ru.evtatia.sdk.auth.AuthEntryActivity
import ru.evtatia.sdk.auth.Config
import stubs.evtatia.AuthCenterStandIn

/**
 * The login's e-mail code step (on its reducer, drawn by the SDK's EmailConfirmScreen) from the
 * SDK's host activity against the auth center stand-in: a wrong code keeps the step with the
 * server's reason, the right one then signs in; "send again" waits for the server's time.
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

    private fun waitForText(text: String) =
        compose.waitUntil(30_000) { compose.onAllNodes(hasText(text, substring = true)).fetchSemanticsNodes().isNotEmpty() }

    /** Signs in with the e-mail up to its code step (the step's one text field). */
    private fun openTheEmailCodeStep(): Pair<ActivityScenario<AuthEntryActivity>, AuthEntryActivity> {
        server.addUser(email = "driver@example.org")
        val intent = AuthEntryActivity.createIntent(ApplicationProvider.getApplicationContext(), Config(apiHost = server.baseUrl))
        val scenario = ActivityScenario.launchActivityForResult<AuthEntryActivity>(intent)
        lateinit var activity: AuthEntryActivity
        scenario.onActivity { activity = it }
        waitForTag("LoginEnter.login")
        compose.onNodeWithTag("LoginEnter.login").performTextInput("driver@example.org")
        compose.onNodeWithTag("LoginEnter.continue").performClick()
        waitForText("We sent a code to driver@example.org")
        return scenario to activity
    }

    @Test
    fun aWrongEmailCodeKeepsTheStep_theRightOneSignsIn() {
        val (scenario, activity) = openTheEmailCodeStep()

        val code = server.lastEmailCode("driver@example.org")!!
        compose.onNode(hasSetTextAction()).performTextInput(code.map { if (it == '9') '0' else it + 1 }.joinToString(""))
        waitForText("Wrong code")
        compose.onNode(hasSetTextAction()).assertIsDisplayed()
        assertFalse(activity.isFinishing)

        compose.onNode(hasSetTextAction()).performTextClearance()
        compose.onNode(hasSetTextAction()).performTextInput(code)
        compose.waitUntil(30_000) { activity.isFinishing }
        assertEquals(Activity.RESULT_OK, scenario.result.resultCode)
    }

    @Test
    fun theResendWaitsForTheServersTime() {
        openTheEmailCodeStep()

        compose.onNode(hasText("Send again in", substring = true)).assertIsDisplayed()
        assertTrue(compose.onAllNodesWithText("Send the code again").fetchSemanticsNodes().isEmpty())
    }
}
