/*
 * Suspend lambda bound to a PelroZoFragment, where invoke copies the lambda with the given value
 * as receiver and runs the copy. As the code stands, each path throws. A non-null value gives
 * ClassCastException, and null reaches invokeSuspend, where a null receiver throws
 * ProtoRuntimeException.
 */
package pelrozo;

import kotlin.Unit;
import bytes.ProtoRuntimeException;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import app.ui.helpers.UiHelpers;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class CloseWindowContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object receiver;
    public final PelroZoFragment owner;

    public CloseWindowContinuation(PelroZoFragment pelroZoFragment, Continuation continuation) {
        super(2, continuation);
        this.owner = pelroZoFragment;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // The copy keeps the same fragment and stores the value as the receiver that invokeSuspend
        // checks.
        CloseWindowContinuation closeWindowContinuation = new CloseWindowContinuation(this.owner, continuation);
        closeWindowContinuation.receiver = value;
        return closeWindowContinuation;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object value, Object continuation) {
        if (value == null) {
            ((CloseWindowContinuation) create(null, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
            throw null;
        }
        throw new ClassCastException();
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume result is rethrown before the receiver is checked.
        UiHelpers.throwIfFailure(result);
        if (this.receiver == null) {
            throw new ProtoRuntimeException();
        }
        throw new ClassCastException();
    }
}
