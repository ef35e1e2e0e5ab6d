/*
 * Implements a coroutine context element that carries an Integer for one ThreadLocal and is keyed
 * by a Constants object built from that ThreadLocal. updateThreadLocal writes the value and
 * returns the previous one, which a caller can later pass to setValue to put the old value back.
 */
package app.coroutine2;

import app.ui.compose4.ViewHelpers;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;

public final class ThreadLocalElement implements CoroutineContext.Element {
    public final Integer value;
    public final ThreadLocal threadLocal;
    public final Constants key;

    public ThreadLocalElement(Integer value, ThreadLocal threadLocal) {
        this.value = value;
        this.threadLocal = threadLocal;
        this.key = new Constants(threadLocal);
    }

    @Override
    public final CoroutineContext.Element get(CoroutineContext.Key key) {
        // Matches only its own key, so a lookup with any other key returns null. minusKey follows
        // the same rule and leaves either an empty context or this element unchanged.
        return this.key.equals(key) ? this : null;
    }

    public final void setValue(Object value) {
        this.threadLocal.set(value);
    }

    public final Object updateThreadLocal(CoroutineContext context) {
        ThreadLocal threadLocal = this.threadLocal;
        Object oldState = threadLocal.get();
        threadLocal.set(this.value);
        return oldState;
    }

    @Override
    public final CoroutineContext.Key getKey() {
        return key;
    }

    @Override
    public final Object fold(Object initial, Function2 operation) {
        return operation.invoke(initial, this);
    }

    @Override
    public final CoroutineContext minusKey(CoroutineContext.Key key) {
        return this.key.equals(key) ? EmptyCoroutineContext.INSTANCE : this;
    }

    @Override
    public final CoroutineContext plus(CoroutineContext context) {
        return ViewHelpers.combineContext(this, context);
    }

    @Override
    public final String toString() {
        return "ThreadLocal(value=" + this.value + ", threadLocal = " + this.threadLocal + ")";
    }
}
