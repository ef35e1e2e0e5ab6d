package ru.evtatia.sdk.auth.phone.confirm

import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.threeten.bp.OffsetDateTime
import org.threeten.bp.ZoneOffset
import ru.evtatia.sdk.auth.api.ProcessType
import ru.evtatia.sdk.auth.api.model.ErrorInvalidCode
import ru.evtatia.sdk.auth.api.model.FeatureFailure
import ru.evtatia.sdk.auth.api.model.TechnicalFailure
import ru.evtatia.sdk.auth.phone.confirm.impl.PhoneConfirmReducer

/**
 * The SMS-code step's rules through its reducer: nothing is sent before the code has its length
 * or after the process expired (by server time); a refused code empties the field with the
 * reason, a failure with no answer keeps the code and shows a notice.
 */
class PhoneConfirmReducerTest {

    private val now = OffsetDateTime.of(2026, 12, 16, 9, 0, 0, 0, ZoneOffset.UTC)
    private val sent = mutableListOf<String>()
    private val effects = mutableListOf<PhoneConfirmEvent>()
    private var answer: PhoneConfirmAction = ConfirmPhoneFail(FeatureFailure(ErrorInvalidCode(2)))

    private val reducer = PhoneConfirmReducer(
        confirm = { sent += it.value; answer },
        resend = { error("unused") },
        forgot = { error("unused") },
        serverTime = { now },
        effects = { effects += it },
    )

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
    }

    @Test
    fun aCompleteCodeAfterTheProcessExpiredIsNotSent() {
        type("123456", expireAt = now)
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
