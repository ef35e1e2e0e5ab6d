/*
 * Closes a BriraraSerialDataSource's serial reader and USB port inside a coroutine, and logs any
 * failure instead of throwing it. invoke binds the given CoroutineScope to a fresh instance
 * through create and runs invokeSuspend on it at once. Each call therefore works on its own
 * instance, while all of them share the same source. invokeSuspend writes the source's reader and
 * port fields directly.
 */
package app.brirara;

import kotlinx.coroutines.CoroutineScope;
import kotlin.Result;
import serial.SerialIoManager;
import app.ui.helpers.UiHelpers;

import com.hoho.android.usbserial.driver.UsbSerialPort;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import ru.cyleno.vaglauncher.core.logger.Logger;

public final class DisconnectSuspendLambda extends t8.i implements Function2<Object, Object, Object> {
    public final BriraraSerialDataSource source;
    public Object scope;

    public DisconnectSuspendLambda(BriraraSerialDataSource source, Continuation continuation) {
        super(2, continuation);
        this.source = source;
    }

    @Override
    public final Continuation create(Object scope, Continuation continuation) {
        DisconnectSuspendLambda lambda = new DisconnectSuspendLambda(this.source, continuation);
        lambda.scope = scope;
        return lambda;
    }

    @Override
    public final Object invoke(Object contextHolder, Object continuation) {
        CoroutineScope contextHolder1 = (CoroutineScope) contextHolder;
        Continuation continuation1 = (Continuation) continuation;
        return ((DisconnectSuspendLambda) create(contextHolder1, continuation1)).invokeSuspend(Unit.INSTANCE
        );
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        UiHelpers.throwIfFailure(result);
        CoroutineScope contextHolder = (CoroutineScope) this.scope;
        BriraraSerialDataSource source = this.source;
        Object wrapFailure;
        try {
            // The reader is closed before the port. Each field is set to null only after its close
            // returns. If reader.close() throws, the port is never closed and both fields keep
            // their old values.
            SerialIoManager serialReader = source.reader;
            if (serialReader != null) {
                serialReader.close();
            }
            source.reader = null;
            UsbSerialPort usbSerialPort = source.port;
            if (usbSerialPort != null) {
                usbSerialPort.close();
            }
            source.port = null;
            wrapFailure = Unit.INSTANCE;
        } catch (Throwable exception) {
            wrapFailure = UiHelpers.wrapFailure(exception);
        }
        // On success the value is Unit, which is not a Result.Failure, so nothing is logged. Only
        // a caught exception reaches the logger, under the data source's tag.
        Throwable throwable = wrapFailure instanceof Result.Failure ? ((Result.Failure) wrapFailure).exception : null;
        if (throwable != null) {
            Logger.INSTANCE.e("BriraraSerialDataSource", "Disconnection failed", throwable
            );
        }
        // Unboxed: kotlin.Result boxes only through members Java cannot name, and disconnect()
        // does not read it.
        return wrapFailure;
    }
}
