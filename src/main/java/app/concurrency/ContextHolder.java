/*
 * Gives callers a CoroutineContext through a single getter.
 */
package app.concurrency;

import app.coroutine.context.CoroutineContext;

public interface ContextHolder {
    CoroutineContext getContext();
}
