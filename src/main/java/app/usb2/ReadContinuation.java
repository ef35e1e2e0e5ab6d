/*
 * A continuation object for ExhaustControlDataSource.writeWithRetry that holds that function's
 * state across suspension. When resumed, it stores the incoming result and marks itself. It then
 * calls writeWithRetry again with a null buffer, offset 0 and itself, so the function picks up
 * from this object instead of starting fresh.
 */
package app.usb2;

import t8.c_2;

public final class ReadContinuation extends c_2 {
    public ExhaustControlDataSource dataSource;
    public byte[] buffer;
    public int offset;
    public final ExhaustControlDataSource owner;
    public Object result;
    public int state;

    public ReadContinuation(ExhaustControlDataSource owner, c_2 continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // The resumed value is kept on the continuation so the re-entered writeWithRetry can get
        // it from the object passed in.
        this.result = result;
        // Flags the continuation as resumed before re-entering the suspend function.
        this.state = this.state | Integer.MIN_VALUE;
        return this.owner.writeWithRetry(null, 0, this);
    }
}
