package ru.evtatia.sdk.two_fa.emailConfirm

import androidx.test.ext.junit.runners.AndroidJUnit4
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.test.TestScope
import kotlinx.coroutines.test.runTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.threeten.bp.LocalDateTime
import ru.evtatia.sdk.march.ReducerResult
import ru.evtatia.sdk.march.RuntimeViewModel
import ru.evtatia.sdk.two_fa.domain.SessionEmail
import ru.evtatia.sdk.two_fa.emailConfirm.EmailConfirm.Action
import ru.evtatia.sdk.two_fa.emailConfirm.EmailConfirm.Effect
import ru.evtatia.sdk.two_fa.emailConfirm.EmailConfirm.State
import ru.evtatia.sdk.two_fa.emailConfirm.impl.EmailConfirmInteractor
import ru.evtatia.sdk.two_fa.emailConfirm.impl.EmailConfirmReducer
import ru.evtatia.sdk.two_fa.exception.ProcessFailure
import ru.evtatia.sdk.two_fa.exception.WrongCodeException

/**
 * The two-factor e-mail step through its reducer on the march runtime: the session starts, a
 * code is typed and confirmed, and the repository's answer decides the outcome. The state and
 * action-bar handlers wait forever, as a drawn screen waiting for input does. Robolectric gives
 * the coroutine test machinery the Android main looper it looks up.
 */
@RunWith(AndroidJUnit4::class)
class EmailConfirmFlowTest {

    private val session = SessionEmail(
        email = "user@example.org",
        codeLength = 6,
        attemptsLeft = 3,
        validUntil = LocalDateTime.of(2030, 1, 1, 0, 0),
        nextAvailableFrom = LocalDateTime.of(2030, 1, 1, 0, 0),
    )

    private val confirmed = mutableListOf<String>()
    private val effects = mutableListOf<Effect>()

    private fun reducer(confirmAnswer: Result<Unit>) = EmailConfirmReducer(
        effectHandler = { awaitCancellation() },
        navigationHandler = { effects += it },
        actionBarHandler = { awaitCancellation() },
        interactor = EmailConfirmInteractor(
            loadSession = { Result.success(session) },
            confirm = { _, code -> confirmed += code; confirmAnswer },
        ),
        analyticsLogger = null,
    )

    private fun TestScope.start(confirmAnswer: Result<Unit>): RuntimeViewModel<State, Action, Effect> {
        val reducer = reducer(confirmAnswer)
        val viewModel = RuntimeViewModel<State, Action, Effect>(
            initial = ReducerResult(listOf(suspend { reducer.interactor.startSession("process-1") }), State.Init("process-1")),
            reducer = reducer,
            scope = backgroundScope,
        )
        testScheduler.runCurrent()
        return viewModel
    }

    private fun TestScope.send(viewModel: RuntimeViewModel<State, Action, Effect>, action: Action) {
        viewModel.send(action)
        testScheduler.runCurrent()
    }

    @Test
    fun rightCodeFinishesWithSuccess() = runTest {
        val viewModel = start(Result.success(Unit))
        assertTrue(viewModel.state.value is State.Content)

        send(viewModel, Action.CodeChanged("123456"))
        assertTrue((viewModel.state.value as State.Content).enableConfirmAction)
        send(viewModel, Action.ConfirmCode)

        assertEquals(listOf("123456"), confirmed)
        assertEquals(listOf<Effect>(Effect.FinishWithSuccess), effects)
    }

    @Test
    fun wrongCodeShowsTheErrorWithTheServersCount() = runTest {
        val viewModel = start(Result.failure(WrongCodeException(attemptsLeft = 2)))
        send(viewModel, Action.CodeChanged("000000"))
        send(viewModel, Action.ConfirmCode)

        val error = viewModel.state.value as State.Error
        assertTrue(error.failure is WrongCodeException)
        assertEquals(2, error.session.attemptsLeft)
        assertEquals("000000", error.confirmCode)
        assertTrue(effects.isEmpty())

        // Editing the code drops the error; five digits keep confirm disabled.
        send(viewModel, Action.CodeChanged("00000"))
        val content = viewModel.state.value as State.Content
        assertFalse(content.enableConfirmAction)
    }

    @Test
    fun technicalFailureLetsTheSameCodeBeSentAgain() = runTest {
        val viewModel = start(Result.failure(ProcessFailure("timeout")))
        send(viewModel, Action.CodeChanged("123456"))
        send(viewModel, Action.ConfirmCode)

        val content = viewModel.state.value as State.Content
        assertEquals("123456", content.confirmCode)
        assertTrue(content.enableConfirmAction)
        assertTrue(effects.single() is Effect.ShowFailure)
    }

    @Test
    fun confirmBeforeTheSessionStartsChangesNothing() {
        val init = State.Init("p")
        val result = reducer(Result.success(Unit))(init, Action.ConfirmCode)
        assertEquals(init, result.state)
        assertEquals(1, result.commands.size)
        assertTrue(confirmed.isEmpty())
    }
}
