/*
 * Reads the pay-loading text from the SDK config held by a ConfigUseCase. It is a two-argument
 * suspend lambda whose body returns without suspending, and a missing config raises the shared
 * NullComponentError.
 */
package spay.payment;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import spay.sdk.domain.model.response.SPaySdkConfig;

// Resolves the localized "pay loading" text from the loaded SDK config.
public final class ComponentLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ConfigUseCase component;

    public ComponentLambda(ConfigUseCase component, Continuation completion) {
        // Arity 2 matches Function2; create ignores its value argument and carries only the
        // ConfigUseCase over.
        super(2, completion);
        this.component = component;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new ComponentLambda(this.component, completion);
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        // Each invoke builds a fresh instance bound to the caller's continuation and runs its body
        // at once with Unit.
        return (new ComponentLambda(this.component, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed result is rethrown here, before the config is read.
        ResultKt.throwOnFailure(result);
        SPaySdkConfig sdkConfig = this.component.sdkConfig;
        if (sdkConfig != null) {
            return sdkConfig.getLocalization().getPayLoading();
        } else {
            throw NullComponentError.INSTANCE;
        }
    }
}
