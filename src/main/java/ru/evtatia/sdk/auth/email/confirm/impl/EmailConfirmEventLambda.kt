package ru.evtatia.sdk.auth.email.confirm.impl

import app.flow3.DependencyHolder
import n8.D_2
import app.coroutine.context.d_2
import ru.evtatia.sdk.auth.email.confirm.ConfirmCancelEvent
import ru.evtatia.sdk.auth.email.confirm.ConfirmCloseEvent
import ru.evtatia.sdk.auth.email.confirm.ConfirmCodeEvent
import ru.evtatia.sdk.auth.email.confirm.EmailConfirmEnroll

class EmailConfirmEventLambda(
    val handler: DependencyHolder,
    completion: d_2?,
    val caseIndex: Int
) : t8.i(1, completion), B8.j_2 {

    override fun create(completion: d_2): d_2 =
        EmailConfirmEventLambda(handler, completion, caseIndex)

    /**
     * p1 must be a d_2; any other type throws ClassCastException before the body runs.
     */
    override fun invoke(p1: Any?): Any? = (this.create(p1 as d_2) as EmailConfirmEventLambda).invokeSuspend(D_2.a)

    override fun invokeSuspend(result: Any?): Any? {
        z5.a_2.W(result)
        // Each lambda index sends its own fixed event.
        val event = when (caseIndex) {
            0, 2, 3 -> ConfirmCodeEvent
            1, 4 -> EmailConfirmEnroll
            5 -> ConfirmCancelEvent
            else -> ConfirmCloseEvent
        }
        handler.actionHandler(event, this)
        return s8.a_2.COROUTINE_SUSPENDED
    }
}
