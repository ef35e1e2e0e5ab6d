package html

import org.junit.Assert.assertEquals
import org.junit.Test

/** Two partial joins of a parallel stream meet as one join would have built them. */
class JoinCombinerTest {

    private fun state(vararg parts: String): JoinState {
        val state = JoinState(", ")
        for (part in parts) JoinAccumulator().accept(state, part)
        return state
    }

    private fun finish(state: JoinState) = ConversionFunction(0).apply(state)

    @Test
    fun twoPartialJoinsMeetWithTheDelimiterBetweenThem() {
        assertEquals("a, b, c", finish(JoinCombiner().apply(state("a"), state("b", "c"))))
    }

    @Test
    fun anEmptyFirstStateTakesOnTheSecondsPartsWithoutALeadingDelimiter() {
        val joined = JoinCombiner().apply(state(), state("a"))
        JoinAccumulator().accept(joined, "b")
        assertEquals("a, b", finish(joined))
        assertEquals("a", finish(JoinCombiner().apply(state("a"), state())))
    }
}
