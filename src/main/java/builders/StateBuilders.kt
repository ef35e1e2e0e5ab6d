package builders

import ru.evtatia.sdk.march.ReducerResultBuilder
import ru.evtatia.sdk.march.input

/** The march builder's `input` under the name the sign-in SDK's start lambdas call it by. */
object StateBuilders {
    fun launch(builder: ReducerResultBuilder<Any?, Any?>, command: suspend () -> Any?) = builder.input(command)
}
