/*
 * Keyed collection of context elements that can be searched, folded, reduced by a key and merged
 * with another context.
 */
package app.coroutine.context;

import functional.BiTransformer;

public interface CoroutineContext {

    ContextElement get(Key key);

    Object fold(Object initial, BiTransformer operation);

    CoroutineContext minusKey(Key key);

    CoroutineContext plus(CoroutineContext context);

}
