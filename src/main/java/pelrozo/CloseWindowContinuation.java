package pelrozo;

import basics.Unit;
import bytes.ProtoRuntimeException;
import coroutinecontext.Continuation;
import coroutineimpl.SuspendLambda;
import functional.BiTransformer;
import app.ui.helpers.UiHelpers;
import intrinsics.CoroutineSingletons;

public final class CloseWindowContinuation extends SuspendLambda implements BiTransformer {
    public Object receiver;
    public final PelroZoFragment owner;

    /**
     * The 2 passed to super is the lambda's arity, matching the two-argument invoke.
     */
    public CloseWindowContinuation(PelroZoFragment pelroZoFragment, Continuation continuation) {
        super(2, continuation);
        this.owner = pelroZoFragment;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // Each run gets a new instance holding its own receiver, so runs share no state.
        CloseWindowContinuation closeWindowContinuation = new CloseWindowContinuation(this.owner, continuation);
        closeWindowContinuation.receiver = value;
        return closeWindowContinuation;
    }

    @Override // functional.BiTransformer
    public final Object invoke(Object value, Object continuation) {
        // Every path throws. A null argument reaches invokeSuspend, which throws
        // ProtoRuntimeException, and anything else gives ClassCastException.
        if (value == null) {
            ((CloseWindowContinuation) create(null, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
            throw null;
        }
        throw new ClassCastException();
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed result is rethrown before the receiver is examined.
        UiHelpers.throwIfFailure(result);
        if (this.receiver == null) {
            throw new ProtoRuntimeException();
        }
        throw new ClassCastException();
    }
}
