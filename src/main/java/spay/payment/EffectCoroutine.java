/*
 * Coroutine body that sends one fixed action to the view model's reducer and finishes without
 * suspending. invoke and create both build a new instance with the same kind and view model, and
 * invoke runs that instance at once with Unit. Each launch therefore works on its own object, and
 * the receiver only supplies kind and view model. The body returns Unit after one reduce call.
 */
package spay.payment;

public final class EffectCoroutine extends t8.i implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    // 0 dispatches RefreshLoop, anything else IdleState
    public final int kind;
    public final SPaySdkConfigViewModel this$0;

    public EffectCoroutine(SPaySdkConfigViewModel sPaySdkConfigViewModel, kotlin.coroutines.Continuation completion, int i) {
        super(2, completion);
        this.kind = i;
        this.this$0 = sPaySdkConfigViewModel;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.kind;
        SPaySdkConfigViewModel sPaySdkConfigViewModel = this.this$0;
        kotlin.coroutines.Continuation completion = (kotlin.coroutines.Continuation) obj2;
        switch (i) {
            case 0:
                // Any kind other than 0 is normalised to 1, so kind 7 behaves exactly like kind 1.
                return new EffectCoroutine(sPaySdkConfigViewModel, completion, 0).invokeSuspend(kotlin.Unit.INSTANCE);
            default:
                return new EffectCoroutine(sPaySdkConfigViewModel, completion, 1).invokeSuspend(kotlin.Unit.INSTANCE);
        }
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation completion) {
        int i = this.kind;
        SPaySdkConfigViewModel sPaySdkConfigViewModel = this.this$0;
        switch (i) {
            case 0:
                return new EffectCoroutine(sPaySdkConfigViewModel, completion, 0);
            default:
                return new EffectCoroutine(sPaySdkConfigViewModel, completion, 1);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        int i = this.kind;
        SPaySdkConfigViewModel sPaySdkConfigViewModel = this.this$0;
        switch (i) {
            case 0:
                // A failed resume result is rethrown here before the reducer is touched. The cast
                // to SdkReducer throws ClassCastException if the view model holds a different
                // reducer type.
                kotlin.ResultKt.throwOnFailure(obj);
                ((SdkReducer) sPaySdkConfigViewModel.sPaySdkReducer2).reduce(RefreshLoop.INSTANCE);
                return kotlin.Unit.INSTANCE;
            default:
                kotlin.ResultKt.throwOnFailure(obj);
                ((SdkReducer) sPaySdkConfigViewModel.sPaySdkReducer2).reduce(IdleState.instance);
                return kotlin.Unit.INSTANCE;
        }
    }
}
