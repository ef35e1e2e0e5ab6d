/*
 * A two-mode coroutine body. Mode 0, built from a CallEndAction, goes through every listener in
 * its sensors map and either registers each on its SensorManager through a shared Handler or
 * unregisters them all, depending on enable. Mode 1, built from a ResponseHolder, binds
 * MobileSdkService through the connection stored in the holder. It logs any exception thrown by
 * that call, using a tag and message rebuilt from byte tables, and then sets the modeFlow to
 * NoOpCallback when enable is true or to ModeTag.secondary when it is false. Neither branch
 * suspends.
 */
package ru.fp.sdk.corext;

import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.os.Handler;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ConcurrentHashMap;

import ru.fp.sdk.corext.manifest.MobileSdkService;

public final class SensorRegistrationCoroutine extends t8.SuspendLambda implements B8.Function2 {
    public final boolean enable;
    public final int mode;
    /**
     * Holds a CallEndAction in mode 0 and a Cd.ResponseHolder in mode 1. Each branch casts it
     * back, so the mode and the target type must match.
     */
    public final Object target;

    public SensorRegistrationCoroutine(boolean enable, CallEndAction callEndAction, app.coroutine.context.Continuation continuation) {
        super(2, continuation);
        this.mode = 0;
        this.enable = enable;
        this.target = callEndAction;
    }

    public SensorRegistrationCoroutine(Cd.ResponseHolder responseHolder, boolean enable, app.coroutine.context.Continuation continuation) {
        super(2, continuation);
        this.mode = 1;
        this.target = responseHolder;
        this.enable = enable;
    }

    @Override
    public final app.coroutine.context.Continuation create(Object obj, app.coroutine.context.Continuation continuation) {
        switch (this.mode) {
            case 0:
                return new SensorRegistrationCoroutine(this.enable, (CallEndAction) this.target, continuation);
            default:
                // Any mode other than 0 rebuilds the ResponseHolder variant.
                return new SensorRegistrationCoroutine((Cd.ResponseHolder) this.target, this.enable, continuation);
        }
    }

    @Override
    public final Object invoke(Object scopeObject, Object continuationObject) {
        int i = this.mode;
        V9.CoroutineScope scope = (V9.CoroutineScope) scopeObject;
        app.coroutine.context.Continuation continuation = (app.coroutine.context.Continuation) continuationObject;
        switch (i) {
            case 0:
                return ((SensorRegistrationCoroutine) create(scope, continuation)).invokeSuspend(n8.Unit.INSTANCE);
            default:
                return ((SensorRegistrationCoroutine) create(scope, continuation)).invokeSuspend(n8.Unit.INSTANCE);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object targetObject = this.target;
        switch (this.mode) {
            case 0:
                s8.CoroutineSingletons coroutineSingletons = s8.CoroutineSingletons.COROUTINE_SUSPENDED;
                z5.a_2.W(obj);
                boolean enabled = this.enable;
                CallEndAction callEndAction = (CallEndAction) targetObject;
                if (enabled) {
                    // Iterating a ConcurrentHashMap's values is weakly consistent. Listeners added
                    // or removed during the loop may or may not be visited, and no
                    // ConcurrentModificationException is thrown.
                    Iterator it = ((ConcurrentHashMap) callEndAction.sensors.listeners).values().iterator();
                    while (it.hasNext()) {
                        SensorDataListener sensorDataListener = ((ChannelEntry) it.next()).listener;
                        Handler handler = (Handler) HandlerHolder.handler.getValue();
                        Sensor sensor = sensorDataListener.sensor;
                        // The 5000-microsecond sampling period requests about 200 samples per
                        // second. Passing the handler delivers sensor callbacks on that handler's
                        // thread rather than the caller's.
                        sensorDataListener.sensorManager.registerListener(sensorDataListener, sensor, 5000, handler);
                    }
                } else {
                    Iterator it2 = ((ConcurrentHashMap) callEndAction.sensors.listeners).values().iterator();
                    while (it2.hasNext()) {
                        SensorDataListener sensorDataListener2 = ((ChannelEntry) it2.next()).listener;
                        // Calling unregisterListener without a sensor removes this listener from
                        // every sensor it was registered for.
                        sensorDataListener2.sensorManager.unregisterListener(sensorDataListener2);
                    }
                }
                return n8.Unit.INSTANCE;
            default:
                s8.CoroutineSingletons coroutineSingletons2 = s8.CoroutineSingletons.COROUTINE_SUSPENDED;
                z5.a_2.W(obj);
                Cd.ResponseHolder responseHolder = (Cd.ResponseHolder) targetObject;
                app.holder2.TaggedHolder taggedHolder = (app.holder2.TaggedHolder) responseHolder.source;
                Object bindResult;
                try {
                    Context app = (Context) ((T4.AppSettings) taggedHolder.primary).context;
                    // Flag value 1 is Context.BIND_AUTO_CREATE. A false return from bindService is
                    // stored as an ordinary value, so only a thrown exception reaches the log
                    // below.
                    bindResult = app.bindService(new Intent(app, MobileSdkService.class), (I7.SdkServiceConnection) taggedHolder.extra, 1);
                } catch (CancellationException e) {
                    throw e;
                } catch (Throwable th) {
                    bindResult = z5.a_2.t(th);
                }
                // Rebuilds the string from the bytes picked at the given strides
                byte[] encodedTag = {77, 70, -13, -99, -119, 111, 19, 21, -107, -124, 98, -76, 117, 105, 113, 38, -76, 108,
                        -43, 44, 87, -60, 101, 17, 115, 31, 83, -10, 30, 100, 19, -104, 107, 67, 43, 94, -71};
                // Nine strides are added to the index one after another, one per loop pass.
                List tagSteps = o8.p_2.E0(new Integer[]{4, 4, 2, 3, 4, 3, 2, 2, 4});
                ArrayList tagBytes = new ArrayList<>();
                int tagIndex = 0;
                int tagStep = 0;
                // The loop stops once the index reaches 37, the length of encodedTag.
                while (tagIndex < 37) {
                    tagIndex = u.ByteDecoder.appendByte(encodedTag[tagIndex], tagBytes, tagIndex, 1);
                    // Strides apply only while steps remain. After all nine are used, each pass
                    // moves forward only by the index appendByte returns.
                    if (tagStep < tagSteps.size()) {
                        tagIndex += ((Number) tagSteps.get(tagStep)).intValue();
                        tagStep++;
                    }
                }
                String logTag = new String(o8.o.K1(tagBytes), S9.a_2.a);
                byte[] encodedMessage = {102, -107, 6, 97, -4, 8, 105, -51, -98, 24, 108, 36, -31, 115, -59, 101, 62, -2, -16,
                        100, 36, 81, 32, 52, 82, 113, -26, 116, 73, -38, 82, 111, 90, 21, -87, 32, -69, 7, 115, 126,
                        -23, -61, 116, -83, -100, 97, -97, 121, 114, -8, 11, 116, 53, -22, -61, 32, 105, -79, -24,
                        115, 24, -109, -11, -74, 101, -67, -75, -7, 83, 114, -128, 2, 84, 118, 69, -13, -32, -32,
                        105, 85, 30, 47, 25, 99, 101, 44, 32, 115, 101, 114, 118, 105, 99, 101, 32, 119, 105, 108,
                        108, 32, 110, 111, 116, 32, 98, 101, 32, 97, 118, 97, 105, 108, 97, 98, 108, 101};
                // Twenty-one strides are used for the message in the same way as for the tag.
                List messageSteps = o8.p_2.E0(new Integer[]{2, 2, 3, 4, 3, 2, 4, 3, 3, 2, 3, 2, 2, 2, 3, 3, 4, 4, 3, 4, 4});
                ArrayList messageBytes = new ArrayList<>();
                int messageIndex = 0;
                int messageStep = 0;
                // The loop stops once the index reaches 116, the length of encodedMessage.
                while (messageIndex < 116) {
                    messageIndex = u.ByteDecoder.appendByte(encodedMessage[messageIndex], messageBytes, messageIndex, 1);
                    if (messageStep < messageSteps.size()) {
                        messageIndex += ((Number) messageSteps.get(messageStep)).intValue();
                        messageStep++;
                    }
                }
                String logMessage = new String(o8.o.K1(messageBytes), S9.a_2.a);
                // null when bindService returned normally, so the tag and message are built on
                // every run but used only on failure.
                Throwable error = n8.Result.exceptionOrNull(bindResult);
                if (error != null) {
                    // The false flag is passed through with the failure. Binding failure does not
                    // stop the flow update below.
                    Log2.logWithThrowable(logTag, logMessage, error, false);
                }
                // The flow is updated whatever the bind outcome: NoOpCallback when enabling,
                // ModeTag.secondary when disabling.
                if (this.enable) {
                    NoOpCallback noOpCallback = NoOpCallback.INSTANCE;
                    Y9.StateFlowImpl modeFlow = ((ServiceState2) responseHolder.extra).modeFlow;
                    modeFlow.updateState(null, noOpCallback);
                } else {
                    ModeTag modeTag = ModeTag.secondary;
                    Y9.StateFlowImpl modeFlow2 = ((ServiceState2) responseHolder.extra).modeFlow;
                    modeFlow2.updateState(null, modeTag);
                }
                return n8.Unit.INSTANCE;
        }
    }
}
