/*
 * A coroutine body that tears down the serial connection of an ExhaustControlDataSource. It first
 * emits DISCONNECTED to the source's state flow. It then stops the SerialIoManager and closes the
 * UsbSerialPort, and clears each field after its step. The happy path returns Unit. Any Throwable
 * is wrapped by ResultKt.createFailure, logged under the "ExhaustControlDataSource" tag and
 * returned as a failure value instead of being rethrown.
 */
package app.usb2;

import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import android.util.Log;

import com.hoho.android.usbserial.driver.UsbSerialPort;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import serial.SerialIoManager;

import t8.i;

import usb.connection.ConnectionState;

public final class DisconnectCoroutine extends i implements Function2<Object, Object, Object> {
    public Object scope;
    public final ExhaustControlDataSource source;

    public DisconnectCoroutine(ExhaustControlDataSource source, Continuation continuation) {
        super(2, continuation);
        this.source = source;
    }

    @Override
    public final Continuation create(Object scope, Continuation continuation) {
        DisconnectCoroutine dc = new DisconnectCoroutine(this.source, continuation);
        dc.scope = scope;
        return dc;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((DisconnectCoroutine) create((CoroutineScope) p1, (Continuation) p2))
                .invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons cs = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        CoroutineScope scope = (CoroutineScope) this.scope;
        ExhaustControlDataSource src = this.source;
        // The state is emitted before any teardown, so observers see DISCONNECTED even when
        // stopping or closing later throws; tryEmit does not suspend.
        src.stateFlow.tryEmit(ConnectionState.DISCONNECTED);
        try {
            // Steps run in order: the I/O manager stops before the port closes. A throw skips the
            // remaining steps, so a failing stop leaves serialIoManager and port as they were.
            SerialIoManager mgr = src.serialIoManager;
            if (mgr != null) mgr.stop();
            src.serialIoManager = null;
            UsbSerialPort port = src.port;
            if (port != null) port.close();
            src.port = null;
            Object unit = Unit.INSTANCE;
            // Unit is never a Result.Failure, so on this path failure is null and nothing is
            // logged.
            Throwable failure = unit instanceof Result.Failure ? ((Result.Failure) unit).exception : null;
            if (failure != null)
                Log.e("ExhaustControlDataSource", "Disconnection failed", failure);
            // The outcome is returned unboxed: kotlin.Result boxes only through members Java cannot
            // name, and disconnect() does not read it.
            return unit;
        } catch (Throwable t) {
            // Any Throwable from the teardown, errors included, is converted into a failure value
            // here instead of escaping the coroutine.
            Object wrapped = ResultKt.createFailure(t);
            Throwable failure = wrapped instanceof Result.Failure ? ((Result.Failure) wrapped).exception : null;
            if (failure != null)
                Log.e("ExhaustControlDataSource", "Disconnection failed", failure);
            return wrapped;
        }
    }
}
