package app.carbrand;

import B8.m_2;

import V9.C_2;
import V9.z_2;

import Z.W_2;

import app.concurrency.AppDispatchers;

import n8.D_2;

import t8.i;

public final class StyleSync extends i implements m_2 {
    public Object L$0;
    public final BrandFragment this$0;
    public final W_2 $styleState;

    public StyleSync(BrandFragment fragment, W_2 mutableState, r8.d_2 continuation) {
        super(2, continuation);
        this.this$0 = fragment;
        this.$styleState = mutableState;
    }

    @Override
    public final r8.d_2 create(Object obj, r8.d_2 continuation) {
        StyleSync styleSync = new StyleSync(this.this$0, this.$styleState, continuation);
        // Keeps the scope so invokeSuspend can launch into it.
        styleSync.L$0 = obj;
        return styleSync;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        StyleSync styleSync = (StyleSync) create((z_2) obj, (r8.d_2) obj2);
        D_2 unit = D_2.a;
        styleSync.invokeSuspend(unit);
        // Returns unit without waiting, because the body only starts a loader.
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        s8.a_2 suspended = s8.a_2.COROUTINE_SUSPENDED;
        z5.a_2.W(obj);
        // Starts CarBrandLoader on the io dispatcher taken from brandLookup. It is
        // fire-and-forget, and the result reaches the UI only through styleState.
        C_2.A((z_2) this.L$0, ((AppDispatchers) this.this$0.brandLookup.getValue()).io, null, new CarBrandLoader(this.this$0, this.$styleState, null), 2);
        return D_2.a;
    }
}
