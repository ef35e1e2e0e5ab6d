package ru.evtatia.sdk.auth.password.create

import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.threeten.bp.OffsetDateTime
import java.lang.reflect.Proxy
import app.listener.ServerTimeRepository
import ru.evtatia.sdk.auth.api.passwordRecovery.PasswordRecoveryApi
import ru.evtatia.sdk.auth.api.passwordRecovery.PasswordRecoveryClient
import ru.evtatia.sdk.auth.email.confirm.impl.PasswordRecoveryFlow
import ru.evtatia.sdk.auth.api.ProcessType
import ru.evtatia.sdk.auth.api.model.ErrorPasswordRequirementsViolated
import ru.evtatia.sdk.auth.password.create.impl.PasswordCreateReducer

/**
 * The new-password step's rules through its reducer: the rule rows (Latin upper and lower case,
 * 8 to 30 characters once trimmed, a digit), the check before sending (an expired process, a
 * password that breaks a rule, a repeat that differs) and the server's refusal, which unlocks the
 * form with what was typed.
 */
class PasswordCreateReducerTest {

    private val now = OffsetDateTime.now()
    private val sent = mutableListOf<String>()
    private val effects = mutableListOf<PasswordCreateEffect>()
    private var answer: PasswordCreateAction = SetPasswordFail(ErrorPasswordRequirementsViolated("Too common"))

    /** The step's interactor, its server call answered here (no request goes out). */
    private val interactor = object : PasswordRecoveryFlow(
        PasswordRecoveryClient(
            Proxy.newProxyInstance(javaClass.classLoader, arrayOf(PasswordRecoveryApi::class.java)) { _, _, _ ->
                throw UnsupportedOperationException()
            } as PasswordRecoveryApi,
            null,
        ),
        ServerTimeRepository(),
        1,
    ) {
        override suspend fun enterPhone(action: Submit, password: String): PasswordCreateAction {
            sent += password
            return answer
        }
    }

    private val reducer = PasswordCreateReducer(interactor, effects = { effects += it })

    /** Reduces [action] and feeds every answer of its commands back, as the runtime does. */
    private fun run(state: PasswordFormState, action: PasswordCreateAction): PasswordFormState = runBlocking {
        val result = reducer(state, action)
        var current = result.state
        for (command in result.commands) command()?.let { current = run(current, it) }
        current
    }

    private fun typed(first: String, second: String): PasswordFormState =
        run(run(Content(), FirstPasswordChanged(first)), SecondPasswordChanged(second))

    private fun submit(state: PasswordFormState, expireAt: OffsetDateTime? = null) =
        run(state, ValidateBeforeSubmit(ProcessType.PASSWORD_RECOVERY, "p1", expireAt))

    @Test
    fun theRuleRowsFollowTheFirstPassword() {
        val weak = typed("password", "") as Content
        assertFalse(weak.isValidLetters)
        assertTrue(weak.isValidLength)
        assertFalse(weak.isValidNumbersContains)

        val strong = typed("Passw0rd", "") as Content
        assertTrue(strong.isValidLetters && strong.isValidLength && strong.isValidNumbersContains)

        // Cyrillic letters are outside the allowed set; spaces around do not count towards the length.
        assertFalse((typed("Пароль12Ab", "") as Content).isValidLetters)
        assertFalse((typed("  Ab1cde  ", "") as Content).isValidLength)
        assertFalse((typed("Ab1" + "x".repeat(28), "") as Content).isValidLength)
    }

    @Test
    fun nothingIsSentForABrokenRuleOrADifferentRepeat() {
        val short = submit(typed("Ab1", "Ab1")) as Content
        assertFalse(short.isValidFirstPassword)
        assertTrue(short.isValidSecondPassword)

        val different = submit(typed("Passw0rd", "Passw0rd!")) as Content
        assertTrue(different.isValidFirstPassword)
        assertFalse(different.isValidSecondPassword)

        assertFalse((submit(typed("Passw0rd", "")) as Content).isValidSecondPassword)
        assertTrue(sent.isEmpty())
    }

    @Test
    fun anExpiredProcessSendsNothingAndSaysSo() {
        submit(typed("Passw0rd", "Passw0rd"), expireAt = now.minusSeconds(1))
        assertTrue(sent.isEmpty())
        assertEquals(listOf<PasswordCreateEffect>(ExpiredEvent), effects)
    }

    @Test
    fun aServerRefusalUnlocksTheFormWithItsError() {
        val state = submit(typed("Passw0rd", "Passw0rd"), expireAt = now.plusMinutes(5))
        assertEquals(listOf("Passw0rd"), sent)
        assertEquals(listOf<PasswordCreateEffect>(ShowError(ErrorPasswordRequirementsViolated("Too common"))), effects)
        val form = state as Content
        assertEquals("Passw0rd", form.firstPassword)
        assertEquals("Passw0rd", form.secondPassword)
        assertTrue(form.isValidLength)
    }
}
