package ru.evtatia.sdk.auth

import android.app.Activity
import android.content.ComponentName
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithTag
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import retrofit2.Response
import ru.evtatia.sdk.auth.api.ProcessType
import ru.evtatia.sdk.auth.api.account.AccountApi
import ru.evtatia.sdk.auth.api.account.model.UserAccount
import ru.evtatia.sdk.auth.api.account.socialAccount.model.SberOauthCodeParameters
import ru.evtatia.sdk.auth.api.login.LoginApiClient
import ru.evtatia.sdk.auth.api.login.method.LoginConfirmPhoneRequest
import ru.evtatia.sdk.auth.api.login.method.LoginEnterIdentifierRequest
import ru.evtatia.sdk.auth.api.login.method.LoginRequest
import ru.evtatia.sdk.auth.api.login.method.LoginResponse
import ru.evtatia.sdk.auth.api.registrationV2.RegistrationClient
import ru.evtatia.sdk.auth.finishing.success.presentation.FinishingSuccessRoute
import ru.evtatia.sdk.auth.router.AuthRoute
import ru.evtatia.sdk.auth.router.auth.AuthRouter
import ru.evtatia.sdk.auth.socialAccounts.sberId.SberIdActivity
import ru.evtatia.sdk.auth.utils.ErrorMessageResolver
import ru.evtatia.sdk.two_fa.EntryPointActivity
import stubs.evtatia.AuthCenterStandIn

/**
 * The sign-in SDK from its host activity, as the host starts it, against the auth center
 * stand-in: the identifier screen comes up after the loading step, a phone login with the SMS
 * code ends with RESULT_OK carrying the access token and the account, and a wrong code keeps
 * the user on the code screen with the error.
 */
@RunWith(AndroidJUnit4::class)
class AuthEntryActivityTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    private val server = AuthCenterStandIn()
    private val phone = "+79001234567"

    @After
    fun close() = server.close()

    /** The SDK's start as the host makes it: its intent for [config], launched for a result. */
    private fun launch(
        config: Config = Config(apiHost = server.baseUrl),
    ): Pair<ActivityScenario<AuthEntryActivity>, AuthEntryActivity> {
        val intent = AuthEntryActivity.createIntent(ApplicationProvider.getApplicationContext(), config)
        val scenario = ActivityScenario.launchActivityForResult<AuthEntryActivity>(intent)
        lateinit var activity: AuthEntryActivity
        scenario.onActivity { activity = it }
        return scenario to activity
    }

    /** A host with a client token that lets an unknown identifier register. */
    private fun enrollment() = Config(apiHost = server.baseUrl, accessToken = "client-token", autoEnrollment = true)

    private fun waitForText(text: String) =
        compose.waitUntil(30_000) { compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() }

    private fun waitForTag(tag: String) =
        compose.waitUntil(30_000) { compose.onAllNodesWithTag(tag).fetchSemanticsNodes().isNotEmpty() }

    private fun enterPhone() {
        waitForTag("LoginEnter.login")
        compose.onNodeWithText("Sign in").assertIsDisplayed()
        compose.onNodeWithTag("LoginEnter.login").performTextInput("+7 900 123-45-67")
        compose.onNodeWithTag("LoginEnter.continue").performClick()
        waitForTag("PhoneConfirmTestTags.smsCodeInput")
        // The code step's bar carries the help action beside the back arrow.
        compose.onNodeWithTag("HelpItemTestTags.helpButton").assertIsDisplayed()
    }

    @Test
    fun phoneLoginWithTheSmsCodeReturnsTheTokenAndAccount() {
        val user = server.addUser(phone = phone)
        val (scenario, activity) = launch()
        enterPhone()

        compose.onNodeWithTag("PhoneConfirmTestTags.smsCodeInput").performTextInput(server.lastSmsCode(phone)!!)
        compose.waitUntil(30_000) { activity.isFinishing }

        val result = scenario.result
        assertEquals(Activity.RESULT_OK, result.resultCode)
        val data = result.resultData
        assertNotNull(data.getStringExtra(AuthEntryActivity.EXTRA_ACCESS_TOKEN))
        assertEquals(phone, data.getStringExtra(AuthEntryActivity.EXTRA_PHONE))
        val account = Json.decodeFromString(UserAccount.serializer(), data.getStringExtra(AuthEntryActivity.EXTRA_USER_ACCOUNT)!!)
        assertEquals(user.uid, account.uid)
    }

    @Test
    fun aWrongCodeShowsTheErrorAndKeepsTheCodeScreen() {
        server.addUser(phone = phone)
        val (_, activity) = launch()
        enterPhone()

        val code = server.lastSmsCode(phone)!!
        val wrong = code.map { if (it == '9') '0' else it + 1 }.joinToString("")
        compose.onNodeWithTag("PhoneConfirmTestTags.smsCodeInput").performTextInput(wrong)
        waitForTag("PhoneConfirmTestTags.codeErrorText")

        compose.onNodeWithTag("PhoneConfirmTestTags.smsCodeInput").assertIsDisplayed()
        assertFalse(activity.isFinishing)
    }

    @Test
    fun emailLoginWithThePasswordReturnsTheToken_aWrongPasswordShowsTheError() {
        val user = server.addUser(email = "driver@example.org", password = "s3cret-Pass")
        val (scenario, activity) = launch()
        waitForTag("LoginEnter.login")
        compose.onNodeWithTag("LoginEnter.login").performTextInput("driver@example.org")
        compose.onNodeWithTag("LoginEnter.continue").performClick()
        waitForText("Password")

        compose.onNodeWithText("Password").performTextInput("wrong")
        compose.onNodeWithText("Sign in").performClick()
        waitForText("Wrong password.")
        compose.onNodeWithText("Wrong password.").assertIsDisplayed()

        compose.onNodeWithText("Password").performTextInput("s3cret-Pass")
        compose.onNodeWithText("Sign in").performClick()
        compose.waitUntil(30_000) { activity.isFinishing }
        assertEquals(Activity.RESULT_OK, scenario.result.resultCode)
        val account = Json.decodeFromString(
            UserAccount.serializer(),
            scenario.result.resultData.getStringExtra(AuthEntryActivity.EXTRA_USER_ACCOUNT)!!,
        )
        assertEquals(user.uid, account.uid)
    }

    /** Once the wrong passwords have used up the attempts, the refusal comes as a notice and the step stays. */
    @Test
    fun aPasswordAfterTheLastAttemptIsRefusedWithANotice() {
        server.addUser(email = "driver@example.org", password = "s3cret-Pass")
        val (_, activity) = launch()
        waitForTag("LoginEnter.login")
        compose.onNodeWithTag("LoginEnter.login").performTextInput("driver@example.org")
        compose.onNodeWithTag("LoginEnter.continue").performClick()
        waitForText("Password")
        repeat(3) {
            compose.onNodeWithText("Password").performTextInput("wrong")
            compose.onNodeWithText("Sign in").performClick()
            waitForText("Wrong password.")
        }

        compose.onNodeWithText("Password").performTextInput("s3cret-Pass")
        compose.onNodeWithText("Sign in").performClick()
        waitForText("Too many wrong passwords. Try again later.")
        assertFalse(activity.isFinishing)
    }

    @Test
    fun anEmailWithoutPasswordSignsInWithTheCodeSentByEmail() {
        val user = server.addUser(email = "driver@example.org")
        val (scenario, activity) = launch()
        waitForTag("LoginEnter.login")
        compose.onNodeWithTag("LoginEnter.login").performTextInput("driver@example.org")
        compose.onNodeWithTag("LoginEnter.continue").performClick()
        waitForText("We sent a code to driver@example.org")

        compose.onNode(hasSetTextAction()).performTextInput(server.lastEmailCode("driver@example.org")!!)
        compose.waitUntil(30_000) { activity.isFinishing }
        assertEquals(Activity.RESULT_OK, scenario.result.resultCode)
        val account = Json.decodeFromString(
            UserAccount.serializer(),
            scenario.result.resultData.getStringExtra(AuthEntryActivity.EXTRA_USER_ACCOUNT)!!,
        )
        assertEquals(user.uid, account.uid)
    }

    @Test
    fun aPhoneOfTwoAccountsAsksWhichOneAndSignsIntoTheChosen() {
        server.addUser(phone = phone, email = "first@example.org")
        val second = server.addUser(phone = phone, email = "second@example.org")
        val (scenario, activity) = launch()
        waitForTag("LoginEnter.login")
        compose.onNodeWithTag("LoginEnter.login").performTextInput(phone)
        compose.onNodeWithTag("LoginEnter.continue").performClick()
        waitForTag("SelectAccount.${second.uid}")
        compose.onNodeWithText("Choose an account").assertIsDisplayed()
        compose.onNodeWithTag("SelectAccount.${second.uid}").performClick()
        waitForTag("PhoneConfirmTestTags.smsCodeInput")

        compose.onNodeWithTag("PhoneConfirmTestTags.smsCodeInput").performTextInput(server.lastSmsCode(phone)!!)
        compose.waitUntil(30_000) { activity.isFinishing }
        val account = Json.decodeFromString(
            UserAccount.serializer(),
            scenario.result.resultData.getStringExtra(AuthEntryActivity.EXTRA_USER_ACCOUNT)!!,
        )
        assertEquals(second.uid, account.uid)
    }

    @Test
    fun aForgottenPasswordIsRecoveredByTheEmailCodeAndTheNewOneSignsIn() {
        val user = server.addUser(email = "driver@example.org", password = "old-password")
        val (scenario, activity) = launch()
        waitForTag("LoginEnter.login")
        compose.onNodeWithTag("LoginEnter.login").performTextInput("driver@example.org")
        compose.onNodeWithTag("LoginEnter.continue").performClick()
        waitForText("Forgot your password?")
        compose.onNodeWithText("Forgot your password?").performClick()

        waitForText("We sent a code to driver@example.org")
        compose.onNode(hasSetTextAction()).performTextInput(server.lastEmailCode("driver@example.org")!!)
        waitForTag("PasswordCreate.password")
        // The SDK's rules refuse a short password before anything is sent.
        compose.onNodeWithTag("PasswordCreate.password").performTextInput("Short1")
        compose.onNodeWithTag("PasswordCreate.repeat").performTextInput("Short1")
        // The eye shows the typed password (the repeat stays hidden).
        compose.onNodeWithTag("PasswordCreate.show").performClick()
        compose.onNodeWithText("Short1").assertIsDisplayed()
        compose.onNodeWithTag("PasswordCreate.submit").performClick()
        waitForText("The password does not meet the requirements.")
        assertEquals("old-password", user.password)
        compose.onNodeWithTag("PasswordCreate.password").performTextInput("-and-longer")
        compose.onNodeWithTag("PasswordCreate.repeat").performTextInput("-and-longer")
        compose.onNodeWithTag("PasswordCreate.submit").performClick()
        waitForTag("PasswordFinish.signIn")
        assertEquals("Short1-and-longer", user.password)

        compose.onNodeWithTag("PasswordFinish.signIn").performClick()
        waitForTag("LoginEnter.login")
        compose.onNodeWithTag("LoginEnter.login").performTextInput("driver@example.org")
        compose.onNodeWithTag("LoginEnter.continue").performClick()
        waitForText("Password")
        compose.onNodeWithText("Password").performTextInput("Short1-and-longer")
        compose.onNodeWithText("Sign in").performClick()
        compose.waitUntil(30_000) { activity.isFinishing }
        assertEquals(Activity.RESULT_OK, scenario.result.resultCode)
    }

    /**
     * Starts the registration of an unknown e-mail up to the two-factor step that confirms it:
     * the host with auto enrollment, the identifier, the e-mail step, and the two-factor SDK the
     * e-mail step starts for a result, launched here as the host would.
     */
    private class Registration(
        val scenario: ActivityScenario<AuthEntryActivity>,
        val activity: AuthEntryActivity,
        val twoFaRequest: android.content.Intent,
        val twoFa: ActivityScenario<EntryPointActivity>,
        val twoFaActivity: EntryPointActivity,
    )

    private fun registerUpToTheEmailCode(email: String): Registration {
        val (scenario, activity) = launch(enrollment())
        waitForTag("LoginEnter.login")
        compose.onNodeWithTag("LoginEnter.login").performTextInput(email)
        compose.onNodeWithTag("LoginEnter.continue").performClick()
        waitForText("Your e-mail")
        compose.onNode(hasSetTextAction()).performTextInput(email)
        compose.onNodeWithText("Continue").performClick()

        // The e-mail is confirmed by the two-factor SDK the screen starts for a result.
        compose.waitUntil(30_000) { shadowOf(activity).peekNextStartedActivityForResult() != null }
        val twoFaRequest = shadowOf(activity).nextStartedActivityForResult
        assertEquals(EntryPointActivity::class.java.name, twoFaRequest.intent.component!!.className)
        val twoFa = ActivityScenario.launchActivityForResult<EntryPointActivity>(twoFaRequest.intent)
        lateinit var twoFaActivity: EntryPointActivity
        twoFa.onActivity { twoFaActivity = it }
        waitForTag("TwoFa.codeInput")
        return Registration(scenario, activity, twoFaRequest.intent, twoFa, twoFaActivity)
    }

    @Test
    fun anUnknownEmailRegistersWithTheTwoFactorEmailCodeAndAPassword() {
        val registration = registerUpToTheEmailCode("new@example.org")
        compose.onNodeWithTag("TwoFa.codeInput").performTextInput(server.lastEmailCode("new@example.org")!!)
        compose.onNodeWithTag("TwoFa.confirm").performClick()
        compose.waitUntil(30_000) { registration.twoFaActivity.isFinishing }
        shadowOf(registration.activity).receiveResult(
            registration.twoFaRequest,
            registration.twoFa.result.resultCode,
            registration.twoFa.result.resultData,
        )

        waitForTag("PasswordCreate.password")
        compose.onNodeWithTag("PasswordCreate.password").performTextInput("New-password1")
        compose.onNodeWithTag("PasswordCreate.repeat").performTextInput("New-password1")
        compose.onNodeWithTag("PasswordCreate.submit").performClick()
        compose.waitUntil(30_000) { registration.activity.isFinishing }

        val scenario = registration.scenario
        assertEquals(Activity.RESULT_OK, scenario.result.resultCode)
        val account = Json.decodeFromString(
            UserAccount.serializer(),
            scenario.result.resultData.getStringExtra(AuthEntryActivity.EXTRA_USER_ACCOUNT)!!,
        )
        assertEquals("new@example.org", account.email)
    }

    @Test
    fun aWrongEmailCodeInTheRegistrationShowsTheErrorAndKeepsTheCodeStep() {
        val registration = registerUpToTheEmailCode("new@example.org")
        val code = server.lastEmailCode("new@example.org")!!
        val wrong = code.map { if (it == '9') '0' else it + 1 }.joinToString("")
        compose.onNodeWithTag("TwoFa.codeInput").performTextInput(wrong)
        compose.onNodeWithTag("TwoFa.confirm").performClick()
        waitForTag("TwoFa.codeError")

        compose.onNodeWithTag("TwoFa.codeInput").assertIsDisplayed()
        assertFalse(registration.twoFaActivity.isFinishing)
        assertFalse(registration.activity.isFinishing)
    }

    /**
     * A registration the auth center runs by phone: the unknown phone's sign-in becomes a
     * registration whose phone step (SetPhone) sends the number, the two-factor SDK confirms it by
     * SMS (a wrong code first: its error, the code step kept), then the password; the new account
     * has the phone.
     */
    @Test
    fun anUnknownPhoneRegistersThroughThePhoneStepAndTheTwoFactorSmsCode() {
        server.registrationByPhone = true
        val (scenario, activity) = launch(enrollment())
        waitForTag("LoginEnter.login")
        compose.onNodeWithTag("LoginEnter.login").performTextInput("+7 900 555-66-77")
        compose.onNodeWithTag("LoginEnter.continue").performClick()
        waitForText("Enter your phone number")
        compose.onNodeWithText("Phone number, Russia").assertIsDisplayed()
        compose.onNode(hasSetTextAction()).performTextInput("9005556677")
        compose.onNodeWithText("Get the code").performClick()

        compose.waitUntil(30_000) { shadowOf(activity).peekNextStartedActivityForResult() != null }
        val twoFaRequest = shadowOf(activity).nextStartedActivityForResult
        assertEquals(EntryPointActivity::class.java.name, twoFaRequest.intent.component!!.className)
        val twoFa = ActivityScenario.launchActivityForResult<EntryPointActivity>(twoFaRequest.intent)
        lateinit var twoFaActivity: EntryPointActivity
        twoFa.onActivity { twoFaActivity = it }
        waitForTag("TwoFa.codeInput")
        val code = server.lastSmsCode("+79005556677")!!
        compose.onNodeWithTag("TwoFa.codeInput").performTextInput(code.map { if (it == '9') '0' else it + 1 }.joinToString(""))
        waitForTag("TwoFa.codeError")
        assertFalse(twoFaActivity.isFinishing)
        compose.onNodeWithTag("TwoFa.codeInput").performTextInput(code)
        compose.waitUntil(30_000) { twoFaActivity.isFinishing }
        shadowOf(activity).receiveResult(twoFaRequest.intent, twoFa.result.resultCode, twoFa.result.resultData)

        waitForTag("PasswordCreate.password")
        compose.onNodeWithTag("PasswordCreate.password").performTextInput("New-password1")
        compose.onNodeWithTag("PasswordCreate.repeat").performTextInput("New-password1")
        compose.onNodeWithTag("PasswordCreate.submit").performClick()
        compose.waitUntil(30_000) { activity.isFinishing }
        assertEquals(Activity.RESULT_OK, scenario.result.resultCode)
        val account = Json.decodeFromString(
            UserAccount.serializer(),
            scenario.result.resultData.getStringExtra(AuthEntryActivity.EXTRA_USER_ACCOUNT)!!,
        )
        assertEquals("+79005556677", account.phone)
    }

    @Test
    fun anEmailOfAnotherAccountIsRefusedOnTheEmailStep() {
        server.addUser(phone = phone, email = "taken@example.org")
        val (scenario, activity) = launch(enrollment())
        waitForTag("LoginEnter.login")
        compose.onNodeWithTag("LoginEnter.login").performTextInput("new@example.org")
        compose.onNodeWithTag("LoginEnter.continue").performClick()
        waitForText("Your e-mail")
        compose.onNode(hasSetTextAction()).performTextInput("taken@example.org")
        compose.onNodeWithText("Continue").performClick()

        waitForText("This e-mail is already used by another account.")
        compose.onNodeWithText("This e-mail is already used by another account.").assertIsDisplayed()
        assertEquals(null, shadowOf(activity).peekNextStartedActivityForResult())
        assertFalse(activity.isFinishing)
    }

    @Test
    fun anUnknownPhoneShowsAccountNotFound() {
        launch()
        waitForTag("LoginEnter.login")
        compose.onNodeWithTag("LoginEnter.login").performTextInput("+7 900 000-00-00")
        compose.onNodeWithTag("LoginEnter.continue").performClick()
        waitForTag("LoginEnter.error")
        compose.onNodeWithText("Account not found.").assertIsDisplayed()
    }

    @Test
    fun aSignInAtSberIdOpensItsScreenWithTheReturnLink_leavingItClosesTheFlow() {
        server.oauthService = "SBER"
        val (scenario, activity) = launch()
        val shadow = shadowOf(activity)
        compose.waitUntil(30_000) { shadow.peekNextStartedActivityForResult() != null }

        val started = shadow.nextStartedActivityForResult.intent
        assertEquals(SberIdActivity::class.java.name, started.component?.className)
        assertEquals("vaglauncher://sberid", started.getStringExtra("ru.evtatia.sdk.auth.sberReturnUrl"))
        assertTrue(started.getSerializableExtra("ru.evtatia.sdk.auth.sberOauthCodeParameters") is SberOauthCodeParameters)

        shadow.receiveResult(started, Activity.RESULT_CANCELED, null)
        compose.waitUntil(30_000) { activity.isFinishing }
        // The loading step's progress keeps animating until the activity is gone.
        scenario.close()
    }

    /** Leaving the last step while it still loads the account ends the loading quietly. */
    @Test
    fun leavingTheLastStepWhileTheAccountLoadsEndsQuietly() {
        server.addUser(phone = phone)
        val config = Config(apiHost = server.baseUrl)
        val client = LoginApiClient.create(config, LocationProvider.provideLocationHeaderManager())
        val processId = runBlocking {
            val id = (client.startLogin(LoginRequest()).getOrThrow() as LoginResponse.Success).process.processId
            client.enterLoginIdentifier(id, LoginEnterIdentifierRequest(phone)).getOrThrow()
            client.confirmLoginPhone(id, LoginConfirmPhoneRequest(server.lastSmsCode(phone)!!)).getOrThrow()
            id
        }
        val loading = CompletableDeferred<Unit>()
        val accountApi = object : AccountApi {
            override suspend fun getAccount(accessToken: String): Response<UserAccount> {
                loading.complete(Unit)
                awaitCancellation()
            }
        }
        val context = ApplicationProvider.getApplicationContext<android.content.Context>()
        shadowOf(context.packageManager).addActivityIfNotPresent(ComponentName(context, ComponentActivity::class.java))
        val scenario = ActivityScenario.launch(ComponentActivity::class.java)
        scenario.onActivity { activity ->
            val router = AuthRouter(AuthRoute.AuthLoading(), object : AuthRouter.Host {
                override fun onAuthorized(accessToken: String, userAccount: UserAccount?) = Unit
                override fun onCancelled() = Unit
            })
            val registration = RegistrationClient.create(LoginApiClient.retrofit(config), null, LocationProvider.provideLocationHeaderManager())
            activity.setContent {
                FinishingSuccessRoute(
                    AuthRoute.AuthFinishingSuccess(processId, ProcessType.LOGIN),
                    client, registration, accountApi, router, ErrorMessageResolver(activity),
                )
            }
        }
        compose.waitUntil(30_000) { loading.isCompleted }

        // The user leaves; the step's loading must end without an error of its own.
        scenario.close()
        compose.waitForIdle()
    }
}
