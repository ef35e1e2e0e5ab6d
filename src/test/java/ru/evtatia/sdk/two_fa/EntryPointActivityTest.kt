package ru.evtatia.sdk.two_fa

import android.app.Activity
import android.content.Intent
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.assertIsEnabled
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithTag
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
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
import org.robolectric.Shadows.shadowOf
import stubs.evtatia.AuthCenterStandIn

/**
 * The two-factor SDK from its host activity (EvtaTiaTwoFa.confirm) against the auth center
 * stand-in: the entry step picks SMS from the process's channels, the SMS code ends with
 * RESULT_OK once the server took the code, a wrong code shows the attempts left, and a process that offers only
 * e-mail confirms with the code sent by e-mail (the e-mail step's reducer); one that offers only a
 * call confirms with the code from the call, and "No call?" there shows the help, whose action opens
 * the help page.
 */
@RunWith(AndroidJUnit4::class)
class EntryPointActivityTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    private val server = AuthCenterStandIn()
    private val phone = "+79001234567"

    @After
    fun close() {
        runCatching { server.close() }
    }

    private fun launch(processId: String): Pair<ActivityScenario<EntryPointActivity>, EntryPointActivity> {
        val config = Config(processId = processId, apiHost = server.baseUrl, token = "user-token")
        val scenario = ActivityScenario.launchActivityForResult<EntryPointActivity>(
            EvtaTiaTwoFa.confirm(ApplicationProvider.getApplicationContext(), config),
        )
        lateinit var activity: EntryPointActivity
        scenario.onActivity { activity = it }
        return scenario to activity
    }

    private fun waitForTag(tag: String) =
        compose.waitUntil(30_000) { compose.onAllNodesWithTag(tag).fetchSemanticsNodes().isNotEmpty() }

    @Test
    fun theSmsCodeConfirmsTheProcessAndAnswersOk() {
        val processId = server.startTwoFa(phone, "user@example.org")
        val (scenario, activity) = launch(processId)
        waitForTag("TwoFa.codeInput")
        compose.onNodeWithText("The code was sent to $phone").assertIsDisplayed()

        compose.onNodeWithTag("TwoFa.codeInput").performTextInput(server.lastSmsCode(phone)!!)
        compose.waitUntil(30_000) { activity.isFinishing }

        assertEquals(Activity.RESULT_OK, scenario.result.resultCode)
        assertTrue(server.twoFaConfirmed(processId))
    }

    @Test
    fun aWrongSmsCodeShowsTheAttemptsLeft() {
        val (_, activity) = launch(server.startTwoFa(phone))
        waitForTag("TwoFa.codeInput")

        val code = server.lastSmsCode(phone)!!
        val wrong = code.map { if (it == '9') '0' else it + 1 }.joinToString("")
        compose.onNodeWithTag("TwoFa.codeInput").performTextInput(wrong)
        waitForTag("TwoFa.codeError")

        compose.onNodeWithText("Wrong code. Attempts left: 2").assertIsDisplayed()
        assertFalse(activity.isFinishing)
    }

    @Test
    fun aProcessWithoutSmsConfirmsWithTheCodeSentByEmail() {
        val email = "user@example.org"
        val processId = server.startTwoFa(phone = null, email = email)
        val (scenario, activity) = launch(processId)
        waitForTag("TwoFa.codeInput")
        compose.onNodeWithText("The code was sent to $email").assertIsDisplayed()

        compose.onNodeWithTag("TwoFa.codeInput").performTextInput(server.lastEmailCode(email)!!)
        compose.onNodeWithTag("TwoFa.confirm").performClick()
        compose.waitUntil(30_000) { activity.isFinishing }
        assertEquals(Activity.RESULT_OK, scenario.result.resultCode)
        assertTrue(server.twoFaConfirmed(processId))
    }

    @Test
    fun anEmailCodeThatCannotBeCheckedShowsTheNoticeAndKeepsTheStep() {
        val email = "user@example.org"
        val (_, activity) = launch(server.startTwoFa(phone = null, email = email))
        waitForTag("TwoFa.codeInput")
        compose.onNodeWithTag("TwoFa.codeInput").performTextInput(server.lastEmailCode(email)!!)

        // The server goes away: the check is a technical failure, told once as a notice.
        server.close()
        compose.onNodeWithTag("TwoFa.confirm").performClick()
        compose.waitUntil(30_000) { compose.onAllNodesWithText("Something went wrong. Try again.").fetchSemanticsNodes().isNotEmpty() }

        compose.onNodeWithTag("TwoFa.confirm").assertIsEnabled()
        assertFalse(activity.isFinishing)
    }

    @Test
    fun anUnknownProcessShowsTheErrorWithARetry() {
        launch("no-such-process")
        waitForTag("TwoFa.entryError")
        compose.onNodeWithText("Try again").assertIsDisplayed()

        // The retry asks the server for the process again (the clock stands still: the loading
        // indicator's endless animation would keep the screen from ever being idle).
        val asked = server.requests.count { "no-such-process" in it }
        compose.mainClock.autoAdvance = false
        compose.onNodeWithText("Try again").performClick()
        compose.waitUntil(30_000) { server.requests.count { "no-such-process" in it } > asked }
    }

    @Test
    fun aProcessOfferingOnlyACallConfirmsWithTheCodeFromTheCall() {
        val processId = server.startTwoFa(phone, options = listOf("PHONE_CALL"))
        val (scenario, activity) = launch(processId)
        waitForTag("TwoFa.codeInput")
        compose.onNodeWithText("We are calling $phone: the code is the last digits of the calling number").assertIsDisplayed()

        compose.onNodeWithTag("TwoFa.codeInput").performTextInput(server.lastSmsCode(phone)!!)
        compose.waitUntil(30_000) { activity.isFinishing }
        assertEquals(Activity.RESULT_OK, scenario.result.resultCode)
        assertTrue(server.twoFaConfirmed(processId))
    }

    @Test
    fun noCallOnACallOnlyProcessShowsTheHelpWhoseActionOpensTheHelpPage() {
        val (_, activity) = launch(server.startTwoFa(phone, options = listOf("PHONE_CALL")))
        waitForTag("TwoFa.noCall")
        compose.onNodeWithTag("TwoFa.noCall").performClick()
        waitForTag("TwoFa.help")
        compose.onNodeWithText("The call can take a minute. Check that the phone is in network coverage and can take calls.").assertIsDisplayed()

        compose.onNodeWithTag("TwoFa.helpAction").performClick()
        compose.waitUntil(30_000) { shadowOf(activity).peekNextStartedActivity() != null }
        val opened = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, opened.action)
        assertEquals(server.baseUrl.trimEnd('/') + "/page?id=536016#feedback", opened.dataString)

        // The help's button goes back to the call step.
        compose.onNodeWithTag("TwoFa.helpButton").performClick()
        waitForTag("TwoFa.noCall")
        assertFalse(activity.isFinishing)
    }
}
