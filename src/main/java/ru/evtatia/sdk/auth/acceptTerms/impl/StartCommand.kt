package ru.evtatia.sdk.auth.acceptTerms.impl

import ru.evtatia.sdk.march.ReducerResultBuilder
import ru.evtatia.sdk.march.RuntimeScope

/**
 * A screen's start command (`input { stateHandler(state) }`): shows the builder's state and answers
 * the screen's next action. [kind] names the screen; every screen starts the same way.
 */
class StartCommand(
    private val scope: RuntimeScope<Any?, Any?, Any?>,
    private val builder: ReducerResultBuilder<Any?, Any?>,
    @Suppress("UNUSED_PARAMETER") completion: Any?,
    private val kind: Int,
) : suspend () -> Any? {
    override suspend fun invoke(): Any? = scope.stateHandler(builder.state)
}
