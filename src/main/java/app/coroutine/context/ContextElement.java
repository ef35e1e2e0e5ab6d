/*
 * Context entry that is itself a context and reports the key it is found under.
 */
package app.coroutine.context;

public interface ContextElement extends CoroutineContext {
    Key getKey();
}
