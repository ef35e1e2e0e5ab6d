/*
 * Continuation frame for HarmfulAppsChecker.checkHarmfulApps: when resumed, it stores the result,
 * sets state's sign bit and calls checkHarmfulApps again with null and itself.
 */
package ru.fp.sdk.corext;

public final class SuspendStateHarmfulApps extends t8.c_2 {
    public HarmfulAppsChecker owner;
    public Object result;
    public int state;
    public final HarmfulAppsChecker target;

    public SuspendStateHarmfulApps(HarmfulAppsChecker harmfulAppsChecker, t8.c_2 continuation) {
        super(continuation);
        target = harmfulAppsChecker;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.state |= Integer.MIN_VALUE;
        return this.target.checkHarmfulApps(null, this);
    }
}
