/*
 * Resume state for ConfigLoader.loadConfig: invokeSuspend records the result, sets the label sign
 * bit and calls the loader again with itself. A suspension marker is passed up unchanged; any
 * other returned value is wrapped.
 */
package ru.evtatia.sdk.kassa.payments.config;

import n8.o;

public final class ConfigLoadContinuation extends t8.c_2 {

    public ConfigLoader savedLoader;

    public Object result;

    public int label;

    public final ConfigLoader loader;

    public ConfigLoadContinuation(ConfigLoader configLoader, t8.c_2 continuation) {
        super(continuation);
        this.loader = configLoader;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit marks this continuation as resumed.
        this.label |= Integer.MIN_VALUE;
        Object value = this.loader.loadConfig(this);
        // Identity comparison with s8.a_2.COROUTINE_SUSPENDED, so only that exact object is
        // returned as-is.
        if (value == s8.a_2.COROUTINE_SUSPENDED) {
            return value;
        }
        // Every non-marker value, including null, goes into a new o.
        return new o<>(value);
    }
}
