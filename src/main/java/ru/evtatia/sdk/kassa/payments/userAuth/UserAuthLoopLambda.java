/*
 * Single-argument suspend lambda that yields AuthInProgress.INSTANCE. create copies mode into each
 * new instance. invoke takes only a completion continuation and returns AuthInProgress directly,
 * while invokeSuspend first rethrows a failure result. Both mode values reach the same result in
 * every method.
 */
package ru.evtatia.sdk.kassa.payments.userAuth;


public final class UserAuthLoopLambda extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function1<Object, Object> {

    /**
     * Branch selector: 0 is tested explicitly, and any other value takes the second branch.
     */
    public final int mode;

    public UserAuthLoopLambda(int arity, kotlin.coroutines.Continuation continuation, int mode) {
        super(arity, continuation);
        this.mode = mode;
    }

    @Override
    public final kotlin.coroutines.Continuation create(kotlin.coroutines.Continuation completion) {
        // The copy keeps the branch and has arity 1: mode 0 stays 0, and any other mode becomes 1.
        if (mode == 0) {
            return new UserAuthLoopLambda(1, completion, 0);
        } else return new UserAuthLoopLambda(1, completion, 1);
    }

    @Override
    public final Object invoke(Object obj) {
        AuthInProgress authInProgress = AuthInProgress.INSTANCE;
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        int mode = this.mode;
        // The only argument is the completion continuation, matching arity 1.
        kotlin.coroutines.Continuation completion = (kotlin.coroutines.Continuation) obj;
        if (mode == 0) {
            new UserAuthLoopLambda(1, completion, 0);
            kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSuspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
            // The value checked is Unit rather than a resumed result, so this check does not
            // throw.
            kotlin.ResultKt.throwOnFailure(unit);
            return authInProgress;
        } else {
            new UserAuthLoopLambda(1, completion, 1);
            kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSuspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
            kotlin.ResultKt.throwOnFailure(unit);
            return authInProgress;
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        AuthInProgress authInProgress = AuthInProgress.INSTANCE;
        switch (mode) {
            case 0:
                {
                    kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSuspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
                    // A failure result passed on resume is rethrown instead of returning
                    // AuthInProgress.
                    kotlin.ResultKt.throwOnFailure(obj);
                    return authInProgress;
                }
            default:
                {
                    kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSuspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
                    kotlin.ResultKt.throwOnFailure(obj);
                    return authInProgress;
                }
        }
    }
}
