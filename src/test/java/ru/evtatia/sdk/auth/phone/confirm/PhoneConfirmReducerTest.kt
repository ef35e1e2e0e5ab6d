package ru.evtatia.sdk.auth.phone.confirm

import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.threeten.bp.OffsetDateTime
import ru.evtatia.sdk.auth.api.ProcessType
import ru.evtatia.sdk.auth.api.model.ErrorInvalidCode
import ru.evtatia.sdk.auth.api.model.FeatureFailure
import ru.evtatia.sdk.auth.api.model.TechnicalFailure
import ru.evtatia.sdk.auth.phone.confirm.impl.PhoneConfirmFlow
import ru.evtatia.sdk.auth.phone.confirm.impl.PhoneConfirmReducer
import ru.evtatia.sdk.auth.api.passwordRecovery.PasswordRecoveryApi
import ru.evtatia.sdk.auth.api.passwordRecovery.PasswordRecoveryClient
import app.listener.ServerTimeRepository
import java.lang.reflect.Proxy

/**
 * The SMS-code step's rules through its reducer: nothing is sent before the code has its length
 * or after the process expired (by server time); a refused code empties the field with the
 * reason, a failure with no answer keeps the code and shows a notice.
 */
class PhoneConfirmReducerTest {

    private val now = OffsetDateTime.now()
    private val sent = mutableListOf<String>()
    private val effects = mutableListOf<PhoneConfirmEvent>()
    private val shown = mutableListOf<ConfirmState>()
    private var answer: PhoneConfirmAction = ConfirmPhoneFail(FeatureFailure(ErrorInvalidCode(2)))

    /** The step's interactor, its confirm answered here (no request goes out). */
    private val flow = PhoneConfirmFlow(
        PasswordRecoveryClient(
            Proxy.newProxyInstance(javaClass.classLoader, arrayOf(PasswordRecoveryApi::class.java)) { _, _, _ ->
                throw UnsupportedOperationException()
            } as PasswordRecoveryApi,
            null,
        ),
        ServerTimeRepository(),
        confirm = { sent += it.value; answer },
        resend = { error("unused") },
        forgot = { error("unused") },
    )

    // The state handler shows the state; the user does nothing more (no next action).
    private val reducer = PhoneConfirmReducer(flow, states = { shown += it as ConfirmState; null }, effects = { effects += it })

    private fun run(state: ConfirmState, action: PhoneConfirmAction): ConfirmState = runBlocking {
        val result = reducer(state, action)
        var current = result.state
        for (command in result.commands) command()?.let { current = run(current, it) }
        current
    }

    private fun type(code: String, expireAt: OffsetDateTime = now.plusMinutes(5)) =
        run(ConfirmContent(isEnabledRetryAction = true), CodeChanged(code, 6, expireAt, "p1", ProcessType.LOGIN))

    @Test
    fun anIncompleteCodeIsNotSent() {
        val state = type("123") as ConfirmContent
        assertEquals("123", state.confirmCode)
        assertTrue(sent.isEmpty())
        assertEquals(listOf<ConfirmState>(state), shown)
    }

    @Test
    fun aCompleteCodeAfterTheProcessExpiredIsNotSent() {
        type("123456", expireAt = now.minusMinutes(1))
        assertTrue(sent.isEmpty())
        assertEquals(listOf<PhoneConfirmEvent>(ConfirmCodeSent), effects)
    }

    @Test
    fun aRefusedCodeEmptiesTheFieldWithTheReason() {
        val state = type("123456") as ConfirmContent
        assertEquals(listOf("123456"), sent)
        assertEquals("", state.confirmCode)
        assertEquals(FeatureFailure(ErrorInvalidCode(2)), state.error)
        assertTrue(effects.isEmpty())
    }

    @Test
    fun aFailureWithNoAnswerKeepsTheCodeAndShowsANotice() {
        answer = TechnicalError(TechnicalFailure())
        val state = type("123456") as ConfirmContent
        assertEquals("123456", state.confirmCode)
        assertEquals(listOf<PhoneConfirmEvent>(ShowFailure(TechnicalFailure())), effects)
    }
}
