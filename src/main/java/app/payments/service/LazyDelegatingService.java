/*
 * Implements UsbConnectionService by forwarding every call to another UsbConnectionService taken
 * from a LazyValue, which the constructor builds around a DispatchFunction bound to this instance.
 * Suspending calls pass COROUTINE_SUSPENDED through so the caller suspends too. Otherwise they
 * report completion as Unit, except refresh, which returns the delegate's result as it is.
 */
package app.payments.service;

import app.image.decode.DispatchFunction;

import app.dashboard.ListContinuation;
import app.kotlin.LazyValue;
import app.kotlin.Unit;
import app.coroutine.context.Continuation;
import app.coroutine.intrinsics.CoroutineSingletons;
import app.flow.Flow;

import androidx.appcompat.widget.m1_2;

import java.util.ArrayList;
import java.util.List;

import usb.connection.UsbConnectionFactory;
import usb.connection.UsbConnectionService;
import usb.connection.UsbSpeed;

import ru.evtatia.sdk.kassa.payments.api.a_2;

public final class LazyDelegatingService implements UsbConnectionService {
    public final UsbConnectionFactory delegate;
    public final m1_2 config;
    public final LazyValue lazyService;

    public LazyDelegatingService(UsbConnectionFactory delegate, m1_2 config) {
        this.delegate = delegate;
        this.config = config;
        this.lazyService = a_2.I(new DispatchFunction(this, 15));
    }

    /**
     * Each forwarded method calls this first, so the delegate is read from lazyService on every
     * call rather than kept in a field.
     */
    public final UsbConnectionService getService() {
        return (UsbConnectionService) lazyService.getValue();
    }

    @Override
    public final Object initialize(Continuation continuation) {
        Object objA = getService().initialize(continuation);
        // If the delegate suspended, its marker is returned so this caller suspends as well; a
        // direct result is dropped in favour of Unit, so a returned false becomes Unit.
        return objA == CoroutineSingletons.COROUTINE_SUSPENDED ? objA : Unit.INSTANCE;
    }

    @Override
    public final Flow observeStatus() {
        return getService().observeStatus();
    }

    @Override
    public final List getItems() {
        return getService().getItems();
    }

    @Override
    public final Flow getEvents() {
        return getService().getEvents();
    }

    @Override
    public final Object limitSpeed(UsbSpeed usbSpeed, Continuation continuation) {
        Object objA = getService().limitSpeed(usbSpeed, continuation);
        return objA == CoroutineSingletons.COROUTINE_SUSPENDED ? objA : Unit.INSTANCE;
    }

    @Override
    public final Object refresh(Continuation continuation) {
        // Unlike the other suspending calls, the delegate's direct result reaches the caller
        // unchanged.
        return getService().refresh(continuation);
    }

    @Override
    public final Flow getState() {
        return getService().getState();
    }

    @Override
    public final Object syncItems(int i, ArrayList arrayList, int i2, ListContinuation listContinuation) {
        // Follows the same pass-through rule as initialize, though the call ends in a
        // ListContinuation instead of a Continuation.
        Object objSyncItems = getService().syncItems(i, arrayList, i2, listContinuation);
        return objSyncItems == CoroutineSingletons.COROUTINE_SUSPENDED ? objSyncItems : Unit.INSTANCE;
    }

    @Override
    public final Object clearCache(Continuation continuation) {
        Object objA = getService().clearCache(continuation);
        return objA == CoroutineSingletons.COROUTINE_SUSPENDED ? objA : Unit.INSTANCE;
    }
}
