package app.timing

import org.junit.Assert.assertEquals
import org.junit.Test

/** The e-mail verification cooldown's seconds: a part of a second left counts as a whole one. */
class CountdownTimerTest {

    @Test
    fun theRemainingTimeIsRoundedUpAndAPassedDeadlineReadsZero() {
        val timer = CountdownTimer()
        timer.deadlineMillis = System.currentTimeMillis() + 1_500
        assertEquals(2, timer.remainingSeconds())

        timer.deadlineMillis = System.currentTimeMillis() - 1
        assertEquals(0, timer.remainingSeconds())
    }
}
