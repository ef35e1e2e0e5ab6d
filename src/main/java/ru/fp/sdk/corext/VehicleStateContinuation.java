package ru.fp.sdk.corext;

/**
 * Resumable frame for a suspended SessionHolder call that re-enters through continueWith.
 */
public final class VehicleStateContinuation extends t8.c_2 {
    public Object pending;
    public ea.c_2 lock;
    public int flags;
    public Object result;
    public final SessionHolder owner;

    public VehicleStateContinuation(SessionHolder owner, r8.d_2 c) {
        super(c);
        this.owner = owner;
    }

    // Stores the resumed value and re-enters the suspended call.
    @Override
    public final Object invokeSuspend(Object o) {
        this.result = o;
        // The sign bit of flags is set on every resume before the same frame is handed back to
        // continueWith.
        this.flags |= Integer.MIN_VALUE;
        return SessionHolder.continueWith(this.owner, this);
    }
}
