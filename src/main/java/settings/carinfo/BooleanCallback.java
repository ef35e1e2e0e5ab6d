/*
 * Callback that takes a Boolean and launches a save coroutine in the car info view model's scope.
 * Kind 0 saves the parking sensors setting, and any other kind saves the climate option.
 */
package settings.carinfo;

import app.concurrency.CoroutineUtils;

import androidx.lifecycle.ViewModelKt;

import kotlin.Unit;
import functional.Transformer;

public final class BooleanCallback implements Transformer {
    public final int kind;
    public final CarInfoFragment fragment;

    public BooleanCallback(CarInfoFragment carInfoFragment, int i) {
        this.kind = i;
        this.fragment = carInfoFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.kind;
        // The argument must be a non-null Boolean; anything else throws before any coroutine is
        // launched.
        boolean zBooleanValue = ((Boolean) obj).booleanValue();
        switch (i) {
            case 0:
                CarInfoViewModel viewModel = this.fragment.getViewModel();
                // Throws NullPointerException here if getViewModel returned null, before the
                // launch.
                viewModel.getClass();
                CoroutineUtils.launch(ViewModelKt.getViewModelScope(viewModel), null, null, (scope, continuation) -> SaveParkingSensorsContinuationKt.saveParkingSensors(viewModel, zBooleanValue, continuation), 3);
                break;
            default:
                CarInfoViewModel viewModel2 = this.fragment.getViewModel();
                viewModel2.getClass();
                CoroutineUtils.launch(ViewModelKt.getViewModelScope(viewModel2), null, null, (scope, continuation) -> SaveClimateOptionContinuationKt.saveClimateOption(viewModel2, zBooleanValue, continuation), 3);
                break;
        }
        return Unit.INSTANCE;
    }
}
