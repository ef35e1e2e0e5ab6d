/*
 * Long-click listener shared by several launcher screens, which casts its owner according to kind.
 * Kinds 0, 1, 3 and the default each take the owner's view model, build a SelectCarImageScreen
 * with a SelectCarImageType and pass it to the router's navigateTo, and all of them consume the
 * click. Kind 2 delegates to the CanDataIndicatorView owner's handleLongClick and returns its
 * result.
 */
package app.indicator;

import android.view.View;

import app.veltebex.VelteBexViewModel;
import app.veltebex.DrivingFragment;
import app.dashboard2.FuelConsumptionFragment;
import app.dashboard2.FuelConsumptionViewModel;
import app.launcher.actions.SelectCarImageType;
import carimage.SelectCarImageScreen;
import ru.cyleno.vaglauncher.view.CanDataIndicatorView;
import status.StatusFragment;
import status.StatusViewModel;

public final class ModeLongClickListener implements View.OnLongClickListener {
    public final Object owner;
    public final int kind;

    public ModeLongClickListener(Object owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    // A long click sends a navigation event for the owner's launcher screen.
    @Override
    public final boolean onLongClick(View view) {
        // owner must match the kind, or the cast throws ClassCastException: ParkingSensorsFragment
        // for 0, StatusFragment for 1, CanDataIndicatorView for 2, FuelConsumptionFragment for 3
        // and DrivingFragment otherwise.
        switch (kind) {
            case 0:
                ParkingViewModel viewModel = ((ParkingSensorsFragment) owner).getViewModel();
                viewModel.getClass();
                SelectCarImageScreen event = new SelectCarImageScreen(SelectCarImageType.PARKING_SENSORS);
                viewModel.getRouter().navigateTo(event);
                return true;
            case 1:
                StatusViewModel viewModel2 = ((StatusFragment) owner).getViewModel();
                viewModel2.getClass();
                // Kinds 1 and 3 both open the car image choice with PARKING_MAIN although their
                // owners differ; kind 0 uses PARKING_SENSORS and the default uses DRIVING.
                SelectCarImageScreen event2 = new SelectCarImageScreen(SelectCarImageType.PARKING_MAIN);
                viewModel2.getRouter().navigateTo(event2);
                return true;
            case 2:
                return ((CanDataIndicatorView) owner).handleLongClick();
            case 3:
                FuelConsumptionViewModel viewModel3 = ((FuelConsumptionFragment) owner).getViewModel();
                viewModel3.getClass();
                SelectCarImageScreen event3 = new SelectCarImageScreen(SelectCarImageType.PARKING_MAIN);
                viewModel3.getRouter().navigateTo(event3);
                return true;
            // Any kind outside 0 to 3 is treated as a DrivingFragment.
            default:
                VelteBexViewModel viewModel4 = ((DrivingFragment) owner).getViewModel();
                viewModel4.getClass();
                SelectCarImageScreen event4 = new SelectCarImageScreen(SelectCarImageType.DRIVING);
                viewModel4.getRouter().navigateTo(event4);
                return true;
        }
    }
}
