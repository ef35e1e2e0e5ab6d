package ru.evtatia.sdk.two_fa.phoneCall

import kotlinx.coroutines.runBlocking
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.threeten.bp.LocalDateTime
import retrofit2.Response
import ru.evtatia.sdk.two_fa.api.AuthContextResponse
import ru.evtatia.sdk.two_fa.api.CheckCodeRequest
import ru.evtatia.sdk.two_fa.api.CheckCodeResponse
import ru.evtatia.sdk.two_fa.api.SessionResponse
import ru.evtatia.sdk.two_fa.api.StartSessionRequest
import ru.evtatia.sdk.two_fa.api.TwoFaApi
import ru.evtatia.sdk.two_fa.domain.SessionPhoneCall
import ru.evtatia.sdk.two_fa.domain.SessionType
import ru.evtatia.sdk.two_fa.exception.RetryableException
import ru.evtatia.sdk.two_fa.exception.WrongCodeException
import ru.evtatia.sdk.two_fa.phoneCall.impl.PhoneCallInteractor
import ru.evtatia.sdk.two_fa.phoneCall.impl.PhoneCallReducer
import ru.evtatia.sdk.two_fa.repository.TwoFaSessionRepository

/**
 * The phone-call step's rules through its reducer and interactor, with the code check answered
 * by a fake server: a wrong code costs one attempt and clears the code, a retryable failure keeps
 * the attempts, a right code leaves through the ConfirmSuccess effect, and editing the code after
 * an error goes back to Content.
 */
class PhoneCallReducerTest {

    private class CheckOnly(val answer: () -> Response<CheckCodeResponse>) : TwoFaApi {
        override suspend fun getAuthContext(token: String?, processId: String): Response<AuthContextResponse> = error("unused")
        override suspend fun startSession(token: String?, processId: String, request: StartSessionRequest): Response<SessionResponse> = error("unused")
        override suspend fun checkCode(token: String?, processId: String, request: CheckCodeRequest) = answer()
    }

    private val session = SessionPhoneCall("+79001234567", 4, 3, LocalDateTime.MAX, LocalDateTime.MIN)
    private val effects = mutableListOf<PhoneCall.Effect>()

    private fun reducer(answer: () -> Response<CheckCodeResponse>) = PhoneCallReducer(
        runEffect = { PhoneCall.Action.NextAvailableSession },
        scope = { effects += it },
        noEffect = { PhoneCall.Action.NextAvailableSession },
        interactor = PhoneCallInteractor(TwoFaSessionRepository(CheckOnly(answer), "token")),
        analyticsLogger = null,
    )

    private fun json(code: Int, body: String) = Response.error<CheckCodeResponse>(code, body.toResponseBody("application/json".toMediaType()))

    /** Sends the code from Content and feeds the check's answer back; answers the state after it. */
    private fun confirm(reducer: PhoneCallReducer): PhoneCall.State = runBlocking {
        val content = PhoneCall.State.Content("p1", session, "1234", SessionType.SMS)
        val sent = reducer(content, PhoneCall.Action.ConfirmCode("1234"))
        assertTrue(sent.state is PhoneCall.State.Confirm)
        val answer = sent.commands.last()()!!
        val result = reducer(sent.state, answer)
        result.commands.forEach { it() }
        result.state
    }

    @Test
    fun aWrongCodeCostsOneAttemptAndClearsTheCode() {
        val state = confirm(reducer { json(400, """{"rule":"WRONG_CODE","attemptsLeft":2}""") }) as PhoneCall.State.Error
        assertEquals(2, state.session.attemptsLeft)
        assertEquals("", state.code)
        assertTrue(state.confirmationError is WrongCodeException)
    }

    @Test
    fun aRetryableFailureKeepsTheAttempts() {
        val state = confirm(reducer { json(503, "{}") }) as PhoneCall.State.Error
        assertEquals(3, state.session.attemptsLeft)
        assertTrue(state.confirmationError is RetryableException)
    }

    @Test
    fun theRightCodeLeavesThroughTheSuccessEffect() {
        val state = confirm(reducer { Response.success(CheckCodeResponse("t")) })
        assertTrue(state is PhoneCall.State.Confirm)
        assertEquals(listOf<PhoneCall.Effect>(PhoneCall.Effect.ConfirmSuccess), effects)
    }

    @Test
    fun editingTheCodeAfterAnErrorGoesBackToContent() = runBlocking {
        val error = PhoneCall.State.Error("p1", session, "", WrongCodeException(2), SessionType.SMS)
        val result = reducer { error("unused") }(error, PhoneCall.Action.CodeChanged("5"))
        assertEquals(PhoneCall.State.Content("p1", session, "5", SessionType.SMS), result.state)
        assertEquals(PhoneCall.Action.UpdateCode("5"), result.commands.last()())
    }
}
