/*
 * Coroutine body that reacts to one DashboardSender effect from the QR auth info screen. Close and
 * failure effects first queue a decline worker for the auth process, then close the activity or
 * report the failure; the success effect only calls onSuccess. create stores the effect in value,
 * and invoke runs the body at once without suspending.
 */
package ru.evtatia.sdk.auth.qrAuth.info.presentation;

import android.app.Activity;
import android.content.Context;

import kotlin.NoWhenBranchMatchedException;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import ru.evtatia.sdk.auth.Config;
import ru.evtatia.sdk.auth.api.model.Failure;
import ru.evtatia.sdk.auth.qrAuth.info.CloseScreen;
import ru.evtatia.sdk.auth.qrAuth.info.DashboardSender;
import ru.evtatia.sdk.auth.qrAuth.info.ShowFailureScreen;
import ru.evtatia.sdk.auth.qrAuth.info.ShowSuccessScreen;
import ru.evtatia.sdk.auth.qrAuth.navigation.QrAuthRoute;

public final class AuthInfoEffectCollector extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Activity activity;
    public final Function1 onFailure;
    public final Function0 onSuccess;
    /**
     * authInfo, config and context are used only together, as the arguments to
     * enqueueDeclineWorker.
     */
    public final QrAuthRoute.AuthInfo authInfo;
    public final Config config;
    public final Context context;

    public AuthInfoEffectCollector(Activity activity, Function1 transformer, Function0 function0, QrAuthRoute.AuthInfo qrAuthRoute$AuthInfo, Config config, Context context, Continuation continuation) {
        super(2, continuation);
        this.activity = activity;
        this.onFailure = transformer;
        this.onSuccess = function0;
        this.authInfo = qrAuthRoute$AuthInfo;
        this.config = config;
        this.context = context;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        Config config = this.config;
        Context context = this.context;
        AuthInfoEffectCollector authInfoEffectCollector = new AuthInfoEffectCollector(this.activity, this.onFailure, this.onSuccess, this.authInfo, config, context, continuation);
        authInfoEffectCollector.value = obj;
        return authInfoEffectCollector;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Always returns Unit, ignoring what invokeSuspend returns.
        AuthInfoEffectCollector authInfoEffectCollector = (AuthInfoEffectCollector) create((DashboardSender) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        authInfoEffectCollector.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons2 = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        DashboardSender effect = (DashboardSender) this.value;
        if (effect instanceof CloseScreen) {
            // The decline is queued before finishing, so it is requested even when activity is
            // null.
            QrAuthInfoUtilsKtKt.enqueueDeclineWorker(this.authInfo, this.config, this.context);
            Activity activity = this.activity;
            // With no activity only the worker runs; otherwise result code 0,
            // Activity.RESULT_CANCELED, is set before finish so the caller sees a cancellation.
            if (activity != null) {
                activity.setResult(0);
                activity.finish();
            }
        } else if (effect instanceof ShowFailureScreen) {
            QrAuthInfoUtilsKtKt.enqueueDeclineWorker(this.authInfo, this.config, this.context);
            Failure failure = ((ShowFailureScreen) effect).getFailure();
            // The failure carried by the effect goes straight to onFailure; the screen is not
            // closed here.
            this.onFailure.invoke(failure);
        } else {
            if (!(effect instanceof ShowSuccessScreen)) {
                // Any DashboardSender subtype besides the three handled ones throws here, so a new
                // effect type needs its own branch.
                throw new NoWhenBranchMatchedException();
            }
            this.onSuccess.invoke();
        }
        return Unit.INSTANCE;
    }

    /**
     * Holds the effect set by create; a null matches no branch and throws.
     */
    public Object value;
}
