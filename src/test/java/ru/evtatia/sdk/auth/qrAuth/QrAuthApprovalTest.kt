package ru.evtatia.sdk.auth.qrAuth

import android.app.Activity
import android.content.Context
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithTag
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.testing.idleUntil
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import ru.evtatia.sdk.auth.AuthEntryActivity
import ru.evtatia.sdk.auth.Config
import stubs.evtatia.AuthCenterStandIn

/**
 * The QR sign-in approval from the SDK's host activity (AuthEntryActivity.createQrAuthIntent)
 * against the auth center stand-in, as the signed-in user who read the QR code: Allow ends with
 * RESULT_OK once the auth center has the sign-in accepted; Decline refuses it through the
 * decline worker and cancels; a sign-in that is over shows the failure screen, whose Close ends
 * with the failure code 200. WorkManager runs on an in-memory database each test.
 */
@RunWith(AndroidJUnit4::class)
class QrAuthApprovalTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    private val server = AuthCenterStandIn()
    private val context: Context = ApplicationProvider.getApplicationContext()

    @Before
    fun workManager() {
        TestWorkManager.install(context)
    }

    @After
    fun close() {
        TestWorkManager.reset()
        server.close()
    }

    private fun launch(processId: String): Pair<ActivityScenario<AuthEntryActivity>, AuthEntryActivity> {
        val token = server.issueToken(server.addUser(phone = "+79001234567"))
        val config = Config(apiHost = server.baseUrl, accessToken = token)
        val scenario = ActivityScenario.launchActivityForResult<AuthEntryActivity>(
            AuthEntryActivity.createQrAuthIntent(context, config, processId),
        )
        lateinit var activity: AuthEntryActivity
        scenario.onActivity { activity = it }
        return scenario to activity
    }

    private fun waitForTag(tag: String) =
        compose.waitUntil(30_000) { compose.onAllNodesWithTag(tag).fetchSemanticsNodes().isNotEmpty() }

    @Test
    fun allowingTheSignInAcceptsItAndAnswersOk() {
        val processId = server.startQrSignIn("Browser on Linux, Moscow")
        val (scenario, activity) = launch(processId)
        waitForTag("QrAuth.info")
        compose.onNodeWithText("Browser on Linux, Moscow").assertIsDisplayed()

        compose.onNodeWithTag("QrAuth.accept").performClick()
        waitForTag("QrAuth.success")
        assertEquals("ACCEPTED", server.qrSignInState(processId))
        compose.onNodeWithTag("QrAuth.done").performClick()
        compose.waitUntil(30_000) { activity.isFinishing }

        assertEquals(Activity.RESULT_OK, scenario.result.resultCode)
    }

    @Test
    fun decliningRefusesTheSignInAndCancels() {
        val processId = server.startQrSignIn("Browser on Linux, Moscow")
        val (scenario, activity) = launch(processId)
        waitForTag("QrAuth.info")

        compose.onNodeWithTag("QrAuth.decline").performClick()
        compose.waitUntil(30_000) { activity.isFinishing }
        assertEquals(Activity.RESULT_CANCELED, scenario.result.resultCode)

        // The decline is sent by the worker, after the screen is gone.
        idleUntil { server.qrSignInState(processId) == "DECLINED" }
        assertEquals("DECLINED", server.qrSignInState(processId))
    }

    @Test
    fun aSignInThatIsOverShowsTheFailureAndClosesWithTheFailureCode() {
        val (scenario, activity) = launch("no-such-sign-in")
        waitForTag("QrAuth.failure")
        compose.onNodeWithText("Something went wrong. Try again later.").assertIsDisplayed()

        compose.onNodeWithTag("QrAuth.close").performClick()
        compose.waitUntil(30_000) { activity.isFinishing }
        assertEquals(200, scenario.result.resultCode)
    }
}
