package spay.payment;

public final class EffectCoroutine extends t8.i implements B8.m_2 {
    // 0 dispatches RefreshLoop, anything else IdleState
    public final int kind;
    public final SPaySdkConfigViewModel this$0;

    public EffectCoroutine(SPaySdkConfigViewModel sPaySdkConfigViewModel, r8.d_2 completion, int i) {
        super(2, completion);
        this.kind = i;
        this.this$0 = sPaySdkConfigViewModel;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.kind;
        SPaySdkConfigViewModel sPaySdkConfigViewModel = this.this$0;
        r8.d_2 completion = (r8.d_2) obj2;
        switch (i) {
            case 0:
                return new EffectCoroutine(sPaySdkConfigViewModel, completion, 0).invokeSuspend(n8.D_2.a);
            default:
                return new EffectCoroutine(sPaySdkConfigViewModel, completion, 1).invokeSuspend(n8.D_2.a);
        }
    }

    @Override
    public final r8.d_2 create(Object obj, r8.d_2 completion) {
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
        s8.a_2 suspended = s8.a_2.COROUTINE_SUSPENDED;
        int i = this.kind;
        SPaySdkConfigViewModel sPaySdkConfigViewModel = this.this$0;
        switch (i) {
            case 0:
                z5.a_2.W(obj);
                ((SdkReducer) sPaySdkConfigViewModel.sPaySdkReducer2).reduce(RefreshLoop.INSTANCE);
                return n8.D_2.a;
            default:
                z5.a_2.W(obj);
                ((SdkReducer) sPaySdkConfigViewModel.sPaySdkReducer2).reduce(IdleState.INSTANCE);
                return n8.D_2.a;
        }
    }
}
