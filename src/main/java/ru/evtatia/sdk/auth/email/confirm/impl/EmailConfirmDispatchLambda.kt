package ru.evtatia.sdk.auth.email.confirm.impl

import app.flow3.DependencyHolder
import n8.D_2
import app.coroutine.context.d_2
import ru.evtatia.sdk.auth.email.confirm.CodeResultProgress
import ru.evtatia.sdk.auth.email.confirm.ConfirmAction
import ru.evtatia.sdk.auth.email.confirm.ConfirmEmailSuccess
import ru.evtatia.sdk.auth.email.confirm.ShowNextStep

class EmailConfirmDispatchLambda(
    val scope: DependencyHolder,
    val state: ConfirmAction,
    val config: CodeResultProgress,
    completion: d_2?
) : t8.i(1, completion), B8.j_2 {

    override fun create(completion: d_2): d_2 =
        EmailConfirmDispatchLambda(scope, state, config, completion)

    override fun invoke(p1: Any?): Any? = (this.create(p1 as d_2) as EmailConfirmDispatchLambda).invokeSuspend(D_2.a)

    override fun invokeSuspend(result: Any?): Any? {
        // Captured first; the body returns this marker whatever actionHandler returns.
        val suspended = s8.a_2.COROUTINE_SUSPENDED
        z5.a_2.W(result)
        // Throws ClassCastException unless state is a ConfirmEmailSuccess, even though the field
        // accepts any ConfirmAction.
        val nextAction = ShowNextStep(
            process = (state as ConfirmEmailSuccess).process,
            fromEmailFlow = config.offersChecked
        )
        scope.actionHandler(nextAction, this)
        return suspended
    }
}
