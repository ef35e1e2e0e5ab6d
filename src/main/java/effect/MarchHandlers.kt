package effect

import ru.evtatia.sdk.march.ReducerResultBuilder

/**
 * The march runtime's pieces under the names the phone step's commands give them (see
 * ru.evtatia.sdk.march.RuntimeScope): [ActionHandler] is the scope's effectHandler, which hands an
 * effect to the screen; [EffectFunction] its stateHandler, which shows a state and answers the next
 * action; [StateBox] the reducer-result builder whose state a command hands on.
 */
typealias ActionHandler = suspend (Any?) -> Unit

typealias EffectFunction = suspend (Any?) -> Any?

typealias StateBox = ReducerResultBuilder<*, *>
