package t8;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;

/**
 * Stand-in for the shrunk t8.i: kotlin-stdlib's kotlin.coroutines.jvm.internal.SuspendLambda(arity,
 * completion), which it extends and hands on to. Kotlin code may not name that class (it is internal
 * to the stdlib, though public in bytecode, which Java may extend), so the sign-in SDK's Kotlin lambda
 * classes (EmailConfirmEventLambda) extend it through this Java class.
 */
public abstract class i extends SuspendLambda {
    public i(int arity, Continuation<Object> completion) {
        super(arity, completion);
    }
}
