/*
 * Holds two parallel arrays, values and keys, allocated with the same length, together with a
 * coroutine context. size starts at 0 and is not set by the constructor.
 */
package app.coroutine2;

import kotlin.coroutines.CoroutineContext;

public final class DispatchBuffer {
    public final Object[] values;
    public final ThreadLocalElement[] keys;
    public int size;
    public final CoroutineContext context;

    public DispatchBuffer(int size, CoroutineContext context) {
        this.context = context;
        this.values = new Object[size];
        this.keys = new ThreadLocalElement[size];
    }
}
