/*
 * Two-input suspend lambda that turns a nullable Long and a String into a BnplSum, or into null
 * when the Long is null. invoke copies both inputs into a new instance of the same kind and runs
 * its body at once; the body never suspends. The kind field selects between two branches, and both
 * produce the same result.
 */
package spay.payment;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function3;

public final class TimedLookup extends SuspendLambda implements Function3<Object, Object, Object, Object> {
    public final int kind;
    public Long time;
    public String key;

    /**
     * arg is the arity handed to SuspendLambda. invoke always passes 3, for the two values plus
     * the continuation.
     */
    public TimedLookup(int arg, Continuation continuation, int kind) {
        super(arg, continuation);
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object time, Object key, Object continuation) {
        Long aLong = (Long)time;
        String str = (String)key;
        Continuation cont = (Continuation)continuation;
        switch (this.kind) {
            case 0: {
                TimedLookup timedLookup = new TimedLookup(3, cont, 0);
                timedLookup.time = aLong;
                timedLookup.key = str;
                return timedLookup.invokeSuspend(Unit.INSTANCE);
            }
            default: {
                TimedLookup timedLookup = new TimedLookup(3, cont, 1);
                timedLookup.time = aLong;
                timedLookup.key = str;
                return timedLookup.invokeSuspend(Unit.INSTANCE);
            }
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        BnplSum BnplInfo = null;
        switch (this.kind) {
            case 0:
                ResultKt.throwOnFailure(result);
                // Example: time 5000 and key "abc" give BnplSum(5000, "abc"). A null time gives
                // null whatever the key is, and a null key is passed through unchanged.
                return this.time != null ? new BnplSum(((long) this.time), ((String) this.key)) : BnplInfo;
            default:
                ResultKt.throwOnFailure(result);

                Long l = this.time;
                return this.time != null ? new BnplSum(l.longValue(), ((String) this.key)) : BnplInfo;
        }
    }
}
