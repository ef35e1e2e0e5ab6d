package app.brirara;

import app.concurrency.ContextHolder;
import app.result.ResultUtils;
import app.serial.SerialReader;
import app.ui.helpers.UiHelpers;

import com.hoho.android.usbserial.driver.UsbSerialPort;

import functional.BiTransformer;

import n8.D_2;

import ru.cyleno.vaglauncher.core.logger.Logger;

/**
 * Suspend block that closes the reader and then the USB port, clearing each field. The outcome is
 * returned as a result value instead of being thrown.
 */
public final class DisconnectSuspendLambda extends t8.i implements BiTransformer {
    public final BriraraSerialDataSource source;
    public Object scope;

    public DisconnectSuspendLambda(BriraraSerialDataSource source, r8.d_2 continuation) {
        super(2, continuation);
        this.source = source;
    }

    @Override
    public final r8.d_2 create(Object scope, r8.d_2 continuation) {
        DisconnectSuspendLambda lambda = new DisconnectSuspendLambda(this.source, continuation);
        lambda.scope = scope;
        return lambda;
    }

    @Override
    public final Object invoke(Object contextHolder, Object continuation) {
        ContextHolder contextHolder1 = (ContextHolder) contextHolder;
        r8.d_2 continuation1 = (r8.d_2) continuation;
        return ((DisconnectSuspendLambda) create(contextHolder1, continuation1)).invokeSuspend(D_2.a
        );
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object coroutineSingletons = s8.a_2.COROUTINE_SUSPENDED;
        UiHelpers.throwIfFailure(result);
        ContextHolder contextHolder = (ContextHolder) this.scope;
        BriraraSerialDataSource source = this.source;
        Object wrapFailure;
        try {
            // The reader is closed before the port it reads from. A field is nulled only after its
            // close returns, so if a close throws, that field stays set.
            SerialReader serialReader = source.reader;
            if (serialReader != null) {
                serialReader.close();
            }
            source.reader = null;
            UsbSerialPort usbSerialPort = source.port;
            if (usbSerialPort != null) {
                usbSerialPort.close();
            }
            source.port = null;
            wrapFailure = D_2.a;
        } catch (Throwable exception) {
            wrapFailure = UiHelpers.wrapFailure(exception);
        }
        Throwable throwable = ResultUtils.exceptionOrNull(wrapFailure);
        if (throwable != null) {
            Logger.INSTANCE.e("BriraraSerialDataSource", "Disconnection failed", throwable
            );
        }
        return new ResultUtils<>(wrapFailure);
    }
}
