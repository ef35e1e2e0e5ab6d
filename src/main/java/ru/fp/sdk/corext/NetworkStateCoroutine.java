/*
 * One coroutine body serves three jobs chosen by mode, and each writes connectivity into the
 * StateStore that NetworkCallbackMonitor.appScope supplies. Mode 0 asks ConnectivityManager for
 * the active network and stores whether it is connected. Mode 1 stores false and mode 2 stores
 * true. create and invoke build a fresh instance with the same owner and mode, so the mode is
 * fixed per instance. No branch suspends, and each returns Unit at once.
 */
package ru.fp.sdk.corext;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.util.concurrent.CancellationException;

public final class NetworkStateCoroutine extends t8.SuspendLambda implements B8.Function2 {
    public final int mode;
    public final NetworkCallbackMonitor owner;

    public NetworkStateCoroutine(NetworkCallbackMonitor networkCallbackMonitor, app.coroutine.context.Continuation continuation, int mode) {
        super(2, continuation);
        this.mode = mode;
        this.owner = networkCallbackMonitor;
    }

    @Override
    public final app.coroutine.context.Continuation create(Object obj, app.coroutine.context.Continuation continuation) {
        // Any mode other than 0 or 1 becomes 2 in the copy, so unknown modes behave like mode 2.
        switch (this.mode) {
            case 0:
                return new NetworkStateCoroutine(this.owner, continuation, 0);
            case 1:
                return new NetworkStateCoroutine(this.owner, continuation, 1);
            default:
                return new NetworkStateCoroutine(this.owner, continuation, 2);
        }
    }

    @Override
    public final Object invoke(Object scopeObject, Object continuationObject) {
        int i = this.mode;
        V9.CoroutineScope scope = (V9.CoroutineScope) scopeObject;
        app.coroutine.context.Continuation continuation = (app.coroutine.context.Continuation) continuationObject;
        switch (i) {
            case 0:
                return ((NetworkStateCoroutine) create(scope, continuation)).invokeSuspend(n8.Unit.INSTANCE);
            case 1:
                return ((NetworkStateCoroutine) create(scope, continuation)).invokeSuspend(n8.Unit.INSTANCE);
            default:
                return ((NetworkStateCoroutine) create(scope, continuation)).invokeSuspend(n8.Unit.INSTANCE);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        n8.Unit unit = n8.Unit.INSTANCE;
        NetworkCallbackMonitor networkCallbackMonitor = this.owner;
        switch (this.mode) {
            case 0:
                s8.CoroutineSingletons coroutineSingletons = s8.CoroutineSingletons.COROUTINE_SUSPENDED;
                z5.a_2.W(obj);
                Context context = (Context) ((T4.AppSettings) networkCallbackMonitor.context).context;
                Object systemService;
                // A failure to obtain the system service is caught and passed to z5.a_2.t.
                // CancellationException is rethrown first so the coroutine can still be cancelled.
                try {
                    systemService = (ConnectivityManager) context.getSystemService("connectivity");
                } catch (CancellationException e) {
                    throw e;
                } catch (Throwable e) {
                    systemService = z5.a_2.t(e);
                }
                // When the catch branch produced an n8.n_2 value, the manager is treated as
                // absent.
                ConnectivityManager connectivityManager = systemService instanceof n8.n_2 ? null : (ConnectivityManager) systemService;
                Boolean valueOf = null;
                // If there is no manager or no active network, valueOf stays null and the store is
                // left as it was, not set to false.
                if (connectivityManager != null) {
                    NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
                    if (activeNetworkInfo != null) {
                        valueOf = activeNetworkInfo.isConnected();
                    }
                }
                if (valueOf != null) {
                    ((ru.fp.sdk.corext.StateStore) networkCallbackMonitor.appScope.getValue()).setActive(valueOf.booleanValue());
                    break;
                }
                break;
            case 1:
                s8.CoroutineSingletons coroutineSingletons2 = s8.CoroutineSingletons.COROUTINE_SUSPENDED;
                z5.a_2.W(obj);
                ((ru.fp.sdk.corext.StateStore) this.owner.appScope.getValue()).setActive(false);
                break;
            default:
                s8.CoroutineSingletons coroutineSingletons3 = s8.CoroutineSingletons.COROUTINE_SUSPENDED;
                z5.a_2.W(obj);
                ((ru.fp.sdk.corext.StateStore) this.owner.appScope.getValue()).setActive(true);
                break;
        }
        return unit;
    }
}
