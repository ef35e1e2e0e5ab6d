/*
 * Suspend lambda that handles a PassportEvent2 by hiding the soft keyboard, if a controller was
 * supplied, and then running the completion callback. invoke calls create to build a fresh copy
 * that holds the event in scope, then runs that copy's body at once with Unit. The body never
 * suspends, so invoke returns Unit unless the body throws.
 */
package ru.evtatia.sdk.kassa.payments.paymentAuth;

import androidx.compose.ui.platform.SoftwareKeyboardController;
import kotlin.jvm.functions.Function0;
import ru.evtatia.sdk.auth.passport.PassportEvent2;

public final class ClearAuthSuspendLambda extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final SoftwareKeyboardController listener;

    public final Function0 onComplete;
    /**
     * Set only by create; the body reads it back as a PassportEvent2.
     */
    public Object scope;

    public ClearAuthSuspendLambda(SoftwareKeyboardController listener, Function0 onComplete, kotlin.coroutines.Continuation completion) {
        super(2, completion);
        this.listener = listener;
        this.onComplete = onComplete;
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        ClearAuthSuspendLambda lambda = (ClearAuthSuspendLambda) create((PassportEvent2) value, (kotlin.coroutines.Continuation) completion);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        lambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation completion) {
        ClearAuthSuspendLambda lambda = new ClearAuthSuspendLambda(listener, onComplete, completion);
        lambda.scope = value;
        return lambda;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows when the resumed value is a failure result, before any work is done.
        kotlin.ResultKt.throwOnFailure(result);
        PassportEvent2 passportEvent2 = (PassportEvent2) scope;
        // A null event throws NoWhenBranchMatchedException, so neither the keyboard nor onComplete
        // is touched.
        if (passportEvent2 == null) {
            throw new kotlin.NoWhenBranchMatchedException();
        }
        // The controller is optional, and onComplete runs whether or not it is present.
        if (listener != null) {
            listener.hide();
        }
        onComplete.invoke();
        return kotlin.Unit.INSTANCE;
    }
}
