package ru.evtatia.sdk.auth.email.confirm.impl

import app.flow3.DependencyHolder
import n8.D_2
import app.coroutine.context.d_2
import ru.evtatia.sdk.auth.email.confirm.CodeResultProgress
import ru.evtatia.sdk.auth.email.confirm.ConfirmAction
import ru.evtatia.sdk.auth.email.confirm.ForgotEmailSuccess
import ru.evtatia.sdk.auth.email.confirm.ShowNextStep

class EmailConfirmDispatchAltLambda(
    val scope: DependencyHolder,
    val state: ConfirmAction,
    val config: CodeResultProgress,
    completion: d_2?
) : t8.i(1, completion), B8.j_2 {

    override fun create(completion: d_2): d_2 =
        EmailConfirmDispatchAltLambda(scope, state, config, completion)

    /**
     * p1 must be a d_2; the body runs on a fresh copy, so this instance's fields stay unchanged.
     */
    override fun invoke(p1: Any?): Any? =
        (create(p1 as d_2) as EmailConfirmDispatchAltLambda).invokeSuspend(D_2.a)

    override fun invokeSuspend(result: Any?): Any? {
        val suspended = s8.a_2.COROUTINE_SUSPENDED
        z5.a_2.W(result)
        // Unlike EmailConfirmDispatchLambda, state must be a ForgotEmailSuccess; any other
        // ConfirmAction throws ClassCastException here.
        val nextAction = ShowNextStep(
            process = (state as ForgotEmailSuccess).process,
            fromEmailFlow = config.offersChecked
        )
        scope.actionHandler(nextAction, this)
        return suspended
    }
}
