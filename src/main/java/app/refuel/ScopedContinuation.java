package app.refuel;

/**
 * Continuation for RefuelActionLambda.saveDetectedRefuel: it keeps the resumed result and label,
 * then calls saveDetectedRefuel again with a null first argument so the stored label decides where
 * to resume.
 */
public final class ScopedContinuation extends t8.c_2 {
    public Object result;
    public int label;
    public final RefuelActionLambda owner;

    public ScopedContinuation(RefuelActionLambda owner, r8.d_2 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Flags the continuation as resumed before re-entering the suspend function
        this.label |= Integer.MIN_VALUE;
        Object outcome = this.owner.saveDetectedRefuel(null, this);
        return outcome;
    }
}
