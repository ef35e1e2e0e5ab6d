package app.usb2;

import B8.m_2;

import V9.z_2;

import android.util.Log;

import com.hoho.android.usbserial.driver.UsbSerialPort;

import n8.D_2;
import n8.o;

import t8.i;

import usb.connection.ConnectionState;

public final class DisconnectCoroutine extends i implements m_2 {
    public Object scope;
    public final ExhaustControlDataSource source;

    public DisconnectCoroutine(ExhaustControlDataSource source, r8.d_2 continuation) {
        super(2, continuation);
        this.source = source;
    }

    @Override
    public final r8.d_2 create(Object scope, r8.d_2 continuation) {
        DisconnectCoroutine dc = new DisconnectCoroutine(this.source, continuation);
        dc.scope = scope;
        return dc;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((DisconnectCoroutine) create((z_2) p1, (r8.d_2) p2))
                .invokeSuspend(D_2.a);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        s8.a_2 cs = s8.a_2.COROUTINE_SUSPENDED;
        z5.a_2.W(result);
        z_2 scope = (z_2) this.scope;
        ExhaustControlDataSource src = this.source;
        // The state is published before teardown, so observers see DISCONNECTED even if closing
        // fails.
        src.stateFlow.g(ConnectionState.DISCONNECTED);
        try {
            W7.b_2 mgr = src.serialIoManager;
            if (mgr != null) mgr.c();
            // If c() or close() throws, the fields after that point stay set. A later disconnect
            // then retries on them.
            src.serialIoManager = null;
            UsbSerialPort port = src.port;
            if (port != null) port.close();
            src.port = null;
            Object unit = D_2.a;
            Throwable failure = o.b(unit);
            if (failure != null)
                Log.e("ExhaustControlDataSource", "Disconnection failed", failure);
            return new o<>(unit);
        } catch (Throwable t) {
            Object wrapped = z5.a_2.t(t);
            Throwable failure = o.b(wrapped);
            if (failure != null)
                Log.e("ExhaustControlDataSource", "Disconnection failed", failure);
            return new o<>(wrapped);
        }
    }
}
