/*
 * Coroutine body that starts a new job for a JobAnimationState and tries to record it as the
 * pending job. It takes and clears the previous pending job, then launches CancelPreviousJob with
 * that job in the bound scope. It stores the new job only if the slot is empty. create binds the
 * scope for each run, and invoke runs the body at once.
 */
package app.compose.text;

import app.concurrency.CoroutineUtils;
import app.concurrency.CoroutineJob;
import app.concurrency.LaunchedJob;
import app.concurrency.ContextHolder;

import java.util.concurrent.atomic.AtomicReference;

import app.kotlin.Unit;
import app.coroutine.context.Continuation;
import app.coroutine.impl.SuspendLambda;
import app.coroutine.intrinsics.CoroutineSingletons;
import app.ui.helpers.UiHelpers;
import functional.BiTransformer;

public final class StartInputCoroutine extends SuspendLambda implements BiTransformer {
    /**
     * Set by create to the ContextHolder the job is launched in.
     */
    public Object scope;
    public final JobAnimationState state;

    public StartInputCoroutine(JobAnimationState jobAnimationState, Continuation continuation) {
        super(2, continuation);
        this.state = jobAnimationState;
    }

    @Override // app.coroutine.impl.SuspendLambda
    public final Continuation create(Object obj, Continuation continuation) {
        StartInputCoroutine startInputCoroutine = new StartInputCoroutine(this.state, continuation);
        startInputCoroutine.scope = obj;
        return startInputCoroutine;
    }

    @Override // functional.BiTransformer
    public final Object invoke(Object obj, Object obj2) {
        return ((StartInputCoroutine) create((ContextHolder) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // app.coroutine.impl.SuspendLambda
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        UiHelpers.throwIfFailure(obj);
        ContextHolder coroutineScope = (ContextHolder) this.scope;
        final JobAnimationState animationState = this.state;
        // Swapping in null reads and clears the slot in one atomic step, so two runs cannot both
        // take the same previous job.
        CoroutineJob job = (CoroutineJob) animationState.pendingJob.getAndSet(null);
        final AtomicReference atomicReference = animationState.pendingJob;
        final LaunchedJob launchedJob = CoroutineUtils.launch(coroutineScope, null, null, new CancelPreviousJob(job, animationState, null), 3);
        while (true) {
            boolean stored;
            if (atomicReference.compareAndSet(null, launchedJob)) {
                stored = true;
            } else {
                // A failed compare-and-set followed by an empty slot means the slot changed
                // between the two reads, so the store is retried.
                if (atomicReference.get() == null) {
                    continue;
                }
                // Another job already sits in the slot, so the new job keeps running but is not
                // recorded and false is returned.
                stored = false;
            }
            return stored;
        }
    }
}
