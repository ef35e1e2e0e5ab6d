/*
 * Shares state with the other canbus2 handlers through owner.connection, which
 * DisableOverlayHandler and StateHandler read. Each overlay decision calls
 * Settings.canDrawOverlays separately with a freshly fetched view model, so the permission is
 * checked again on every emission. Launched coroutines run on the view model's lazily created
 * scope, not on this lambda's, so they outlive this invocation.
 */
package app.canbus2;

import android.content.Context;
import android.provider.Settings;
import app.climate.ClimateViewModel;
import app.climate.HideDelayCoroutine;
import app.climate.ResetStateCoroutine;
import kotlinx.coroutines.CoroutineScope;
import app.concurrency.CoroutineUtils;
import kotlin.coroutines.Continuation;
import app.ui.helpers.UiHelpers;
import app.model.LoadedSettings;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;

/**
 * Runs for each emitted LoadedSettings. It stores the connection on the owner, then launches
 * overlay reset and hide coroutines as allowed.
 */
public final class OverlayPermissionCheck extends SuspendLambda implements Function2<Object, Object, Object> {

    /**
     * Settings value bound by create; read back as LoadedSettings in invokeSuspend.
     */
    public Object connection;

    public final CanBusServiceSession owner;

    public OverlayPermissionCheck(Continuation completion, CanBusServiceSession owner) {
        super(2, completion);
        this.owner = owner;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        OverlayPermissionCheck overlayPermissionCheck = new OverlayPermissionCheck(completion, owner);
        overlayPermissionCheck.connection = value;
        return overlayPermissionCheck;
    }

    @Override
    public final Object invoke(Object value, Object continuation) {
        // A new instance per emission, run straight away; its result is dropped because
        // invokeSuspend never suspends.
        OverlayPermissionCheck overlayPermissionCheck = (OverlayPermissionCheck) create((LoadedSettings) value, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        overlayPermissionCheck.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        UiHelpers.throwIfFailure(result);
        LoadedSettings connection = (LoadedSettings) this.connection;
        // Stored before the overlay checks, so the session's other handlers use these settings
        // from now on whatever the checks decide.
        owner.connection = connection;
        ClimateViewModel climateViewModel = (ClimateViewModel) owner.systemOverlayHelper.get();
        // Without overlay permission no reset coroutine is launched, and the hide step below is
        // skipped by the same check.
        if (Settings.canDrawOverlays((Context) climateViewModel.appContext.get())) {
            CoroutineScope contextHolder = (CoroutineScope) climateViewModel.lazyAppConfig.getValue();
            CoroutineUtils.launch(contextHolder, null, null, new ResetStateCoroutine(climateViewModel, null), 3);
        }
        // Example: climateAboveAll false with permission granted launches both reset and hide;
        // with climateAboveAll true, only the reset runs.
        if (!connection.getClimateAboveAll()) {
            ClimateViewModel climateViewModel2 = (ClimateViewModel) owner.systemOverlayHelper.get();
            if (Settings.canDrawOverlays((Context) climateViewModel2.appContext.get())) {
                CoroutineScope contextHolder2 = (CoroutineScope) climateViewModel2.lazyAppConfig.getValue();
                CoroutineUtils.launch(contextHolder2, null, null, new HideDelayCoroutine(climateViewModel2, null), 3);
            }
        }
        return Unit.INSTANCE;
    }

}
