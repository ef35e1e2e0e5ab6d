// Stand-in for March's Out.Builder extensions under their shrunk names (app/flow3/ActionReducer.kt): v is
// `input` (the command's answer is the next action), x is `output` (the command only acts outward), as
// ru.evtatia.sdk.march.input/output do for ReducerResultBuilder.
package W2

object A_2 {
    @JvmStatic fun v(builder: Vf.r_2, command: suspend () -> Any?) {
        builder.b += command
    }

    @JvmStatic fun x(builder: Vf.r_2, command: suspend () -> Any?) {
        builder.b += { command(); null }
    }

    // The merged suspend lambda socialAccount.c_2, whose other kinds ApiBridge runs with a coroutine scope, added
    // as a command by its command().
    @JvmStatic fun v(builder: Vf.r_2, command: ru.evtatia.sdk.auth.api.account.socialAccount.c_2) = v(builder, command::command)

    @JvmStatic fun x(builder: Vf.r_2, command: ru.evtatia.sdk.auth.api.account.socialAccount.c_2) = x(builder, command::command)
}
