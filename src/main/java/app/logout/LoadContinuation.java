package app.logout;

public final class LoadContinuation extends t8.c_2 {
    public Object result;
    public final LogoutCleanupImpl this$0;
    public int stateBits;

    public LoadContinuation(LogoutCleanupImpl this$0, t8.c_2 continuation) {
        super(continuation);
        this.this$0 = this$0;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit marks a resumption, so onLogoutCleanup continues from the state saved in
        // this object.
        this.stateBits |= Integer.MIN_VALUE;
        return this.this$0.onLogoutCleanup(this);
    }

    public LogoutCleanupImpl source;
}
