// SuspendLambda and throwOnFailure are internal to the Kotlin standard library.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.ui.compose3

import androidx.room.CoroutinesRoom
import app.database2.UpdateTimestampJob
import app.flow4.FuelRepository
import java.util.Date
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope

/**
 * Suspend block that stamps the current time onto the fuel data for sourceId through
 * UpdateTimestampJob. The job runs via CoroutinesRoom.execute with inTransaction true. It shares
 * the two-state label machine of the transaction lambda: 0 starts the work, and 1 finishes after a
 * suspension.
 */
internal class TimestampLambda(
    val viewModel: FuelTypeViewModel,
    val sourceId: Int,
    completion: Continuation<Any?>?
) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {

    var label = 0

    /**
     * The scope value is unused. Every launch starts a new instance at label 0.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return TimestampLambda(viewModel, sourceId, completion as Continuation<Any?>) as Continuation<Unit>
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        return (create(
            p1 as CoroutineScope,
            p2 as Continuation<*>
        ) as TimestampLambda).invokeSuspend(Result.success(Unit))
    }

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        val suspended = COROUTINE_SUSPENDED
        if (label != 0) {
            if (label != 1) {
                // Reached only if resume arrives with a label this machine never assigns.
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            result.throwOnFailure()
            return Unit
        }

        result.throwOnFailure()
        val repository = viewModel.fuelTypeRepo.get() as FuelRepository
        // Set before starting the job, so a resume after suspension returns Unit instead of
        // writing the row again.
        label = 1

        // The time is taken when the body first runs, not when the lambda is created, so a delayed
        // launch records the later moment.
        val date = Date()
        val dao = repository.fuelDao
        val job = UpdateTimestampJob(dao, date, sourceId)
        // The second argument, true, makes Room wrap the callable in a transaction. This instance
        // is the continuation that Room resumes.
        val returned = suspend { CoroutinesRoom.execute(dao.database, true, job) }.startCoroutineUninterceptedOrReturn(this as Continuation<Unit>)
        // Passing the suspension marker up lets the caller wait. A failure then arrives through
        // throwOnFailure in the label-1 branch.
        return if (returned == suspended) suspended else Unit
    }
}
