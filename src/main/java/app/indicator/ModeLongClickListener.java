package app.indicator;

import android.view.View;

import app.veltebex.VelteBexViewModel;
import app.veltebex.DrivingFragment;
import app.dashboard2.FuelConsumptionFragment;
import dashboard.FuelConsumptionViewModel;
import donations.FragmentFactory;
import launcher.LauncherScreen;
import ru.cyleno.vaglauncher.view.CanDataIndicatorView;
import status.StatusFragment;
import status.StatusViewModel;

/**
 * Long-click handler whose target depends on kind. The owner must be the exact type that kind
 * casts to, or the click throws ClassCastException.
 */
public final class ModeLongClickListener implements View.OnLongClickListener {
    public final h8.b_2 owner;
    public final int kind;

    public ModeLongClickListener(h8.b_2 owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    // A long click sends a navigation event for the owner's launcher screen.
    @Override
    public final boolean onLongClick(View view) {
        // Kinds 1 and 3 both go to the main screen. Any kind outside 0 to 3 takes the
        // driving-screen branch. Every branch except kind 2 always consumes the click.
        switch (kind) {
            case 0:
                ParkingViewModel viewModel = ((ParkingSensorsFragment) owner).getViewModel();
                // getClass() only makes a null view model fail here, before the event is built.
                viewModel.getClass();
                FragmentFactory event = new FragmentFactory(LauncherScreen.ParkingSensor, 1);
                viewModel.router.navigateTo(event);
                return true;
            case 1:
                StatusViewModel viewModel2 = ((StatusFragment) owner).getViewModel();
                viewModel2.getClass();
                FragmentFactory event2 = new FragmentFactory(LauncherScreen.Main, 1);
                viewModel2.router.navigateTo(event2);
                return true;
            case 2:
                // The view's own handler decides whether the click is consumed.
                return CanDataIndicatorView.handleLongClick((CanDataIndicatorView) owner);
            case 3:
                FuelConsumptionViewModel viewModel3 = ((FuelConsumptionFragment) owner).getViewModel();
                viewModel3.getClass();
                FragmentFactory event3 = new FragmentFactory(LauncherScreen.Main, 1);
                viewModel3.router.navigateTo(event3);
                return true;
            default:
                VelteBexViewModel viewModel4 = ((DrivingFragment) owner).getViewModel();
                viewModel4.getClass();
                FragmentFactory event4 = new FragmentFactory(LauncherScreen.Driving, 1);
                viewModel4.router.navigateTo(event4);
                return true;
        }
    }
}
