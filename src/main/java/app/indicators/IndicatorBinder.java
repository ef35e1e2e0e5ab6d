/*
 * Renders each IndicatorScreenState into the fragment's view binding. For each state, invoke
 * builds a fresh copy through create, which stores the state in item, and then runs invokeSuspend
 * at once. invokeSuspend writes text, icon tints, icon images and visibility, then fades each
 * warning lamp in or out. It never suspends, so each state is applied in full before the call
 * returns Unit.
 */
package app.indicators;

import android.widget.ImageView;
import android.widget.TextView;

import app.ui.util.ComposeHelpers;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import databinding.FragmentIndicatorsBinding;

public final class IndicatorBinder extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object item;
    public final IndicatorsFragment fragment;

    public IndicatorBinder(IndicatorsFragment indicatorsFragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = indicatorsFragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // A new instance per state keeps item private to that one run, so two states never share a
        // field.
        IndicatorBinder indicatorBinder = new IndicatorBinder(this.fragment, continuation);
        indicatorBinder.item = obj;
        return indicatorBinder;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The body never suspends, so this returns Unit as soon as the state has been applied.
        return ((IndicatorBinder) create((IndicatorScreenState) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows the failure if the resume value carries one, before any view is touched.
        ResultKt.throwOnFailure(obj);
        IndicatorScreenState indicatorScreenState = (IndicatorScreenState) this.item;
        // The binding is fetched again on each state, so the fragment's current binding is the one
        // written to.
        FragmentIndicatorsBinding pagesList = (FragmentIndicatorsBinding) this.fragment.getBinding();
        pagesList.outdoorTemperatureText.setText(indicatorScreenState.getOutdoorTemperature());
        pagesList.timeText.setText(indicatorScreenState.getFormattedTime());
        TextView textView = pagesList.dateText;
        // The date text is still set while hidden, so it is up to date as soon as isShowDate turns
        // true.
        ComposeHelpers.setViewVisible(textView, indicatorScreenState.isShowDate());
        textView.setText(indicatorScreenState.getFormattedDate());
        ImageView imageView = pagesList.bluetoothIcon;
        // The Bluetooth tint is applied even when the icon is about to be hidden on a later line.
        imageView.setImageTintList(indicatorScreenState.getBluetoothColorTint());
        ImageView imageView2 = pagesList.wifiIcon;
        ComposeHelpers.setViewVisible(imageView2, indicatorScreenState.getShowWiFiIcon());
        ComposeHelpers.setViewVisible(imageView, indicatorScreenState.getShowBluetoothIcon());
        ImageView imageView3 = pagesList.cellularIcon;
        ComposeHelpers.setViewVisible(imageView3, indicatorScreenState.getShowCellularIcon());
        // Icon images are set whether or not the icons are visible, so showing them later needs no
        // extra update.
        imageView2.setImageResource(indicatorScreenState.getWifiIconId());
        imageView3.setImageResource(indicatorScreenState.getCellularIconId());
        // Turn-signal lamps pass 12 as the last argument; every other lamp here passes 14.
        ComposeHelpers.fadeImage(pagesList.seatbeltIndicator, indicatorScreenState.isSeatbeltEnabled(), 14);
        ComposeHelpers.fadeImage(pagesList.lowFuelIndicator, indicatorScreenState.isLowFuel(), 14);
        ComposeHelpers.fadeImage(pagesList.doorIndicator, indicatorScreenState.isDoorOpened(), 14);
        ComposeHelpers.fadeImage(pagesList.leftTurnIndicator, indicatorScreenState.isLeftTurnLightEnabled(), 12);
        ComposeHelpers.fadeImage(pagesList.rightTurnIndicator, indicatorScreenState.isRightTurnLightEnabled(), 12);
        ComposeHelpers.fadeImage(pagesList.pressBrakeIndicator, indicatorScreenState.isPressBrakeEnabled(), 14);
        ComposeHelpers.fadeImage(pagesList.rearFogIndicator, indicatorScreenState.isRearFogEnabled(), 14);
        ComposeHelpers.fadeImage(pagesList.highBeamIndicator, indicatorScreenState.isHighBeamEnabled(), 14);
        ComposeHelpers.fadeImage(pagesList.handbrakeIndicator, indicatorScreenState.isHandbrakeEnabled(), 14);
        ComposeHelpers.fadeImage(pagesList.drlIndicator, indicatorScreenState.isDrlEnabled(), 14);
        return Unit.INSTANCE;
    }
}
