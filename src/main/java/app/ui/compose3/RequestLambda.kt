// SuspendLambda and throwOnFailure are internal to the Kotlin standard library.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.ui.compose3

import app.database2.StepFunction
import androidx.room.withTransaction
import app.flow4.FuelRepository
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope

/**
 * Suspend block that runs StepFunction for sourceId inside a Room transaction on the fuel DAO's
 * database. It is a two-state machine: label 0 starts the work, and label 1 is the resume after
 * the transaction suspended.
 */
internal class RequestLambda(
    val viewModel: FuelTypeViewModel,
    val sourceId: Int,
    completion: Continuation<Any?>?
) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {

    var label = 0

    /**
     * The scope argument is ignored. Each launch gets its own instance starting at label 0.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return RequestLambda(viewModel, sourceId, completion as Continuation<Any?>) as Continuation<Unit>
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        return (create(
            p1 as CoroutineScope,
            p2 as Continuation<*>
        ) as RequestLambda).invokeSuspend(Result.success(Unit))
    }

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        val suspended = COROUTINE_SUSPENDED
        if (label != 0) {
            if (label != 1) {
                // Any other label means resume was called in a state this machine never sets.
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            // On resume, a failure from the transaction is rethrown here to the launching
            // coroutine.
            result.throwOnFailure()
            return Unit
        }

        result.throwOnFailure()
        val repository = viewModel.fuelTypeRepo.get() as FuelRepository
        // label is set before starting, so a later resume finishes instead of running the
        // transaction again.
        label = 1

        val dao = repository.fuelDao
        val job = StepFunction(dao, sourceId)
        // Runs the transaction with this instance as its continuation. If it suspends, Room later
        // resumes this object through the label-1 branch.
        val returned = suspend { dao.database.withTransaction(job) }.startCoroutineUninterceptedOrReturn(this as Continuation<Unit>)
        return if (returned == suspended) suspended else Unit
    }
}
