package ru.fp.sdk.corext;

/**
 * Launches a FlowSink into the scope passed to create and returns the launched job without waiting
 * for it.
 */
public final class PageLoadCoroutine extends t8.i implements B8.m_2 {
    public final ClientConfig config;
    public final String first;
    public final String second;
    public Object scope;

    public PageLoadCoroutine(String str, String str2, r8.d_2 completion, ClientConfig clientConfig) {
        super(2, completion);
        this.first = str;
        this.second = str2;
        this.config = clientConfig;
    }

    @Override
    public final r8.d_2 create(Object obj, r8.d_2 continuation) {
        PageLoadCoroutine pageLoadCoroutine = new PageLoadCoroutine(this.first, this.second, continuation, this.config);
        // The scope is kept so invokeSuspend can launch into it.
        pageLoadCoroutine.scope = obj;
        return pageLoadCoroutine;
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((PageLoadCoroutine) create((V9.z_2) obj, (r8.d_2) continuation)).invokeSuspend(n8.D_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        s8.a_2 coroutineSingletons = s8.a_2.COROUTINE_SUSPENDED;
        z5.a_2.W(obj);
        return V9.C_2.e((V9.z_2) this.scope, null, new FlowSink(this.first, this.second, null, this.config), 3);
    }
}
