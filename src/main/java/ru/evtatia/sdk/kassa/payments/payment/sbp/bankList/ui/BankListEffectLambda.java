/*
 * Runs a suspend block for one bank list effect and branches on the effect's type. create copies
 * the captured context, sink and both callbacks into a fresh instance and stores the effect on it;
 * invoke builds that instance and runs invokeSuspend. A BankListRequest opens its URL with a VIEW
 * intent, BankListUnsupported runs onUnsupported, and BankListFallback runs onFallback. Any other
 * type, null included, throws NoWhenBranchMatchedException. The block never suspends and returns
 * kotlin.Unit.INSTANCE.
 */
package ru.evtatia.sdk.kassa.payments.payment.sbp.bankList.ui;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import kotlin.jvm.functions.Function0;


import ru.evtatia.sdk.kassa.payments.payment.sbp.bankList.BankListEffect;
import ru.evtatia.sdk.kassa.payments.payment.sbp.bankList.BankListError;
import ru.evtatia.sdk.kassa.payments.payment.sbp.bankList.BankListFallback;
import ru.evtatia.sdk.kassa.payments.payment.sbp.bankList.BankListRequest;
import ru.evtatia.sdk.kassa.payments.payment.sbp.bankList.BankListUnsupported;

/**
 * Handles a bank list effect: opens the bank link or runs one of the two callbacks.
 */
public final class BankListEffectLambda extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    /**
     * Only create sets this field; the constructor does not. An instance made by the constructor
     * alone therefore sees null here, matches none of the three types, and throws
     * NoWhenBranchMatchedException.
     */
    public Object effect;
    public final Context context;
    /**
     * Receives a BankListError when no installed activity can handle the request URL.
     */
    public final actions.ActionSink errorConsumer;
    public final Function0 onFallback;
    public final Function0 onUnsupported;

    public BankListEffectLambda(Context context, actions.ActionSink actionSink, Function0 onUnsupported, Function0 onFallback, kotlin.coroutines.Continuation completion) {
        super(2, completion);
        this.context = context;
        this.errorConsumer = actionSink;
        this.onUnsupported = onUnsupported;
        this.onFallback = onFallback;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation completion) {
        // Each effect gets its own fresh instance, so the effect field of the instance that holds
        // the captured values is never overwritten.
        BankListEffectLambda bankListEffectLambda = new BankListEffectLambda(this.context, this.errorConsumer, this.onUnsupported, this.onFallback, completion);
        bankListEffectLambda.effect = obj;
        return bankListEffectLambda;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // obj must be a BankListEffect and obj2 an kotlin.coroutines.Continuation, or the casts throw ClassCastException.
        return ((BankListEffectLambda) create((BankListEffect) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        BankListEffect bankListEffect = (BankListEffect) this.effect;
        if (bankListEffect instanceof BankListRequest) {
            Context context = this.context;
            String url = ((BankListRequest) bankListEffect).url;
            try {
                Intent intent = new Intent("android.intent.action.VIEW");
                // Uri.parse does not validate the string, so a URL that no app can open only fails
                // at startActivity, with ActivityNotFoundException.
                intent.setData(Uri.parse(url));
                // FLAG_ACTIVITY_NEW_TASK | FLAG_ACTIVITY_CLEAR_TASK
                intent.setFlags(268468224);
                context.startActivity(intent);
            } catch (ActivityNotFoundException e) {
                // Only ActivityNotFoundException is caught; the failure is sent to the sink as a
                // BankListError, and neither callback runs for a request effect.
                this.errorConsumer.dispatch(new BankListError(e));
            }
        } else if (bankListEffect instanceof BankListUnsupported) {
            this.onUnsupported.invoke();
        } else {
            if (!(bankListEffect instanceof BankListFallback)) {
                throw new kotlin.NoWhenBranchMatchedException();
            }
            this.onFallback.invoke();
        }
        return kotlin.Unit.INSTANCE;
    }
}
