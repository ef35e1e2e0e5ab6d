package ru.fp.sdk.corext;

/**
 * Launches a FlowSink into the scope passed to create and returns the launched job without waiting
 * for it.
 */
public final class PageLoadCoroutine extends t8.i implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final ClientConfig config;
    public final String first;
    public final String second;
    public Object scope;

    public PageLoadCoroutine(String str, String str2, kotlin.coroutines.Continuation completion, ClientConfig clientConfig) {
        super(2, completion);
        this.first = str;
        this.second = str2;
        this.config = clientConfig;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        PageLoadCoroutine pageLoadCoroutine = new PageLoadCoroutine(this.first, this.second, continuation, this.config);
        // The scope is kept so invokeSuspend can launch into it.
        pageLoadCoroutine.scope = obj;
        return pageLoadCoroutine;
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((PageLoadCoroutine) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        app.ui.helpers.UiHelpers.throwOnFailure(obj);
        return kotlinx.coroutines.BuildersKt.launch((kotlinx.coroutines.CoroutineScope) this.scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new FlowSink(this.first, this.second, null, this.config));
    }
}
