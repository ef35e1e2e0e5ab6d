package ru.evtatia.sdk.two_fa.entryPoint.impl

import Vf.r_2
import Vf.u_2

/**
 * Passes the accumulated state to the state sink and returns the sink's result.
 */
class EmitStateEffect(
    private val effectSink: u_2,
    private val accumulator: r_2
) {
    /**
     * Reads the accumulator when invoked, so the latest value is sent.
     */
    suspend operator fun invoke() = effectSink.a(accumulator.a)
}
