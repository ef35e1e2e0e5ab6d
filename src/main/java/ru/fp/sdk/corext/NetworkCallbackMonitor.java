/*
 * Depending on its constructor, either watches network connectivity or launches monitor
 * coroutines, through SuspendTask's start and refresh. In mode 0, start registers a
 * default-network callback with the system ConnectivityManager; if that throws, it logs the
 * failure and registers a connectivity-change broadcast receiver instead, and either way stores a
 * LazyFunction over the registered pair in registration. refresh in mode 0 takes that function out
 * and invokes it, so it acts only after a start that stored one. In mode 1, start launches four
 * MonitorCoroutine instances on scope and refresh does nothing.
 */
package ru.fp.sdk.corext;

import android.content.Context;
import android.content.IntentFilter;
import android.net.ConnectivityManager;

import app.composables.ViewModelFactoryArgs;
import app.custompage2.DispatchFunction;
import decoding.ByteDecoder;
import network.NetworkCallbackImpl;
import receivers.ConnectivityReceiver;
import settings.AppSettings;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CancellationException;

import kotlin.jvm.functions.Function0;

public final class NetworkCallbackMonitor implements SuspendTask {

    /** 0: watches connectivity through the system; 1: launches the monitor coroutines. */
    public final int mode;
    /**
     * Holds the LazyFunction stored by start in mode 0 until refresh takes it; both constructors
     * create it from Y9.m0_2.c(null).
     */
    public final Y9.A0_2 registration;
    /**
     * An AppSettings in mode 0, whose context field start casts to an Android Context; an n8.q_2
     * in mode 1, where start never reads it.
     */
    public final Object context;
    public final n8.q_2 appScope;
    public final CoroutineScope scope;

    public NetworkCallbackMonitor(n8.q_2 appScope, AppSettings context, CoroutineScope scope) {
        this.mode = 0;
        this.scope = scope;
        this.context = context;
        this.appScope = appScope;
        this.registration = Y9.m0_2.c(null);
    }

    public NetworkCallbackMonitor(n8.q_2 appScope, CoroutineScope scope, n8.q_2 context) {
        this.mode = 1;
        this.appScope = appScope;
        this.scope = scope;
        this.context = context;
        this.registration = Y9.m0_2.c(null);
        Y9.m0_2.c(Boolean.TRUE);
    }

    @Override
    public final Object refresh(r8.d_2 continuation) {
        switch (this.mode) {
            case 0: {
                Y9.A0_2 stateFlow = this.registration;
                LazyFunction lazyFunction;
                // Retries until k accepts replacing the value just read with null, then invokes
                // the function that was read if it was not null.
                do {
                    lazyFunction = (LazyFunction) stateFlow.getValue();
                } while (!stateFlow.k(lazyFunction, null));
                if (lazyFunction != null) {
                    ((Function0) lazyFunction.function).invoke();
                }
                return n8.D_2.a;
            }
            default:
                return n8.D_2.a;
        }
    }

    @Override
    public final Object start(r8.d_2 continuation) {
        switch (this.mode) {
            case 0: {
                AppSettings settings = (AppSettings) this.context;
                Context context = (Context) settings.context;

                // The same three ActionRunnable actions on this monitor, with arguments 1, 0 and
                // 2, feed both the network callback and the fallback receiver, so both paths
                // report into the same actions.
                ViewModelFactoryArgs params = new ViewModelFactoryArgs(new ActionRunnable(this, 1), new ActionRunnable(this, 0), new ActionRunnable(this, 2), 29);

                Object systemService;
                try {
                    systemService = (ConnectivityManager) context.getSystemService("connectivity");
                } catch (Throwable th) {
                    // Cancellation is rethrown so it still propagates; any other failure goes
                    // through z5.a_2.t, and an n8.n_2 result below leaves manager null.
                    if (th instanceof CancellationException) throw th;
                    systemService = z5.a_2.t(th);
                }
                ConnectivityManager manager = (ConnectivityManager) (systemService instanceof n8.n_2 ? null : systemService);
                LazyFunction lazyFunction;
                // Without a manager nothing is registered and registration is left unchanged.
                if (manager == null) {
                    lazyFunction = null;
                } else {
                    NetworkCallbackImpl callback = new NetworkCallbackImpl(params, 5);
                    Object result;
                    try {
                        manager.registerDefaultNetworkCallback(callback);
                        // Reached only when registration returned normally; the function keeps the
                        // manager and callback together.
                        result = new LazyFunction(new DispatchFunction(25, manager, callback));
                    } catch (Throwable th) {
                        if (th instanceof CancellationException) throw th;
                        result = z5.a_2.t(th);
                    }

                    Throwable error = n8.o.b(result);
                    // Fall back to the connectivity broadcast when the callback cannot be registered.
                    if (error != null) {
                        Y9.A0_2 logState = Log2.stateFlow;

                        byte[] parts = {78, 67, -86, 101, 111, -125, -12, -53, 116, 33, 71, -66, 119, -25, -26, 111, -126, -50, 114, -109, 98, -37, 107, 47, 73, 80, -30, -77, 42, 114, -30, -109, -85, 77, 111, -94, -72, 118, -69, 56, 105, -54, 125, -8, 30, 100, 47, -116, 77, 113, 101, -4, 108, 114, 115, 42};
                        int[] sizes1 = {2, 4, 3, 2, 2, 3, 2, 3, 4, 2, 2, 4, 4, 2, 2};
                        List<Integer> splits1 = o8.p_2.E0(new Integer[]{sizes1[0], sizes1[1], sizes1[2], sizes1[3], sizes1[4], sizes1[5], sizes1[6], sizes1[7], sizes1[8], sizes1[9], sizes1[10], sizes1[11], sizes1[12], sizes1[13], sizes1[14]});

                        ArrayList segments1 = new ArrayList();
                        int index1 = 0;
                        // Starts at offset 0, passes the byte there and segments1 to
                        // ByteDecoder.appendByte, takes its return as the next offset, then adds
                        // the next splits1 entry while entries remain; the loop stops once the
                        // offset reaches 56, the length of parts.
                        for (int offset = 0; offset < 56; index1 += 1) {
                            offset = ByteDecoder.appendByte(parts[offset], segments1, offset, 1);
                            if (index1 < splits1.size()) {
                                offset += ((Number) splits1.get(index1)).intValue();
                            }
                        }
                        byte[] combined1 = o8.o.K1(segments1);
                        String str1 = new String(combined1, S9.a_2.a);

                        StringBuilder builder = new StringBuilder();
                        byte[] parts2 = {102, 84, -34, 97, 68, -85, 105, 50, -69, 88, 108, -16, -71, -36, -4, 101, 59, -58, 100, 17, 44, 92, -38, 32, 62, -30, -38, 116, 111, 60, 111, -11, 99, 125, 102, 32, 14, -38, -127, 114, -56, 51, -90, 36, 101, 62, 52, 103, -37, -48, -115, -64, 105, -14, -17, 54, -47, 115, -48, -80, 116, -48, -48, 101, -121, -4, -74, 114, 98, 106, -128, 12, 32, 29, -59, 100, -11, 43, 101, -83, 32, 127, 102, 91, 23, 97, -15, -106, -111, -52, 117, -121, -13, -30, -123, 108, -43, 41, -5, 10, 116, 65, -24, -11, 32, 16, -39, -98, 101, 99, -8, 41, 19, 55, 97, -116, -65, 108, 72, -95, 118, 108, -104, 74, -78, -65, 98, 69, -100, -62, 97, -7, 22, -112, 99, -15, -84, -102, 107, 107, -54, 12, -91, 32, 16, 120, -41};
                        int[] sizes2 = {2, 2, 3, 4, 2, 4, 3, 2, 4, 3, 4, 2, 4, 4, 2, 2, 3, 4, 2, 2, 3, 2, 4, 4, 4, 3, 4, 4, 2, 3, 4, 3, 3, 3, 4, 3};
                        List<Integer> spl2 = o8.p_2.E0(new Integer[]{sizes2[0], sizes2[1], sizes2[2], sizes2[3], sizes2[4], sizes2[5], sizes2[6], sizes2[7], sizes2[8], sizes2[9], sizes2[10], sizes2[11], sizes2[12], sizes2[13], sizes2[14], sizes2[15], sizes2[16], sizes2[17], sizes2[18], sizes2[19], sizes2[20], sizes2[21], sizes2[22], sizes2[23], sizes2[24], sizes2[25], sizes2[26], sizes2[27], sizes2[28], sizes2[29], sizes2[30], sizes2[31], sizes2[32], sizes2[33], sizes2[34], sizes2[35]});

                        ArrayList segments2 = new ArrayList();
                        int index2 = 0;
                        // Same walk over parts2 with spl2 as the steps, ending once offset2
                        // reaches 147.
                        for (int offset2 = 0; offset2 < 147; index2 += 1) {
                            offset2 = ByteDecoder.appendByte(parts2[offset2], segments2, offset2, 1);
                            if (index2 < spl2.size()) {
                                offset2 += ((Number) spl2.get(index2)).intValue();
                            }
                        }
                        byte[] combined2 = o8.o.K1(segments2);
                        String part1 = new String(combined2, S9.a_2.a);

                        String msg = error.getMessage();
                        // An absent message becomes empty so StringBuilder does not append the
                        // text null.
                        if (msg == null) msg = "";

                        // Logs str1 with part1 followed by the failure message; no throwable is
                        // passed.
                        Log2.logException(12, str1, builder.append(part1).append(msg).toString(), null);

                        IntentFilter filter = new IntentFilter();
                        filter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
                        ConnectivityReceiver callback1 = new ConnectivityReceiver(params, 8, false);
                        // The receiver is registered on the Context rather than the manager, so
                        // the stored function keeps the context and receiver pair.
                        context.registerReceiver(callback1, filter);
                        // Replacing result means the cast below sees a LazyFunction whether the
                        // callback registered or the fallback ran.
                        result = new LazyFunction(new DispatchFunction(28, context, callback1));
                    }
                    lazyFunction = (LazyFunction) result;
                }

                // Only a produced function is stored, so a null manager leaves registration
                // untouched.
                if (lazyFunction != null) {
                    Y9.A0_2 stateFlow = this.registration;
                    stateFlow.m(null, lazyFunction);
                }
                return n8.D_2.a;
            }
            default: {
                // Mode 1 launches MonitorCoroutine variants 0, 3, 2 and 1 on scope in that order,
                // each built with this monitor and a null second argument.
                MonitorCoroutine coroutine = new MonitorCoroutine(this, null, 0);
                CoroutineScope scope = this.scope;
                scope.launch(coroutine);
                scope.launch(new MonitorCoroutine(this, null, 3));
                scope.launch(new MonitorCoroutine(this, null, 2));
                scope.launch(new MonitorCoroutine(this, null, 1));
                return n8.D_2.a;
            }
        }
    }
}
