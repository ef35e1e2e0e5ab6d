/*
 * Handles clicks for several indicator-screen views with one listener class, choosing the action
 * by the index fixed at construction. Indexes 0 and 1 page the view model back and forward.
 * Indexes 2 and 3 route to the Bluetooth and Wi-Fi settings intents, and 4 routes to a screen
 * spec. Index 5 cancels the fragment's pending job before sliding the panel out. Any other index
 * opens a date picker set to today.
 */
package app.indicators;

import app.launcher.actions.IntentAction;
import app.launcher.actions.ScreenSpec;
import kotlinx.coroutines.Job;

import android.app.DatePickerDialog;
import android.view.View;

import java.util.Calendar;

import ru.cyleno.vaglauncher.R;

public final class IndicatorClickListener implements View.OnClickListener {
    public final int index;
    public final IndicatorsFragment fragment;

    public IndicatorClickListener(IndicatorsFragment indicatorsFragment, int i) {
        this.index = i;
        this.fragment = indicatorsFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.index) {
            case 0:
                this.fragment.getViewModel().previousPage();
                break;
            case 1:
                this.fragment.getViewModel().nextPage();
                break;
            case 2:
                IndicatorsViewModel viewModel = this.fragment.getViewModel();
                // getClass acts as a null check: a null view model throws here before the router
                // is used.
                viewModel.getClass();
                viewModel.getRouter().navigateTo(new IntentAction("android.settings.BLUETOOTH_SETTINGS", 1));
                break;
            case 3:
                IndicatorsViewModel viewModel2 = this.fragment.getViewModel();
                viewModel2.getClass();
                viewModel2.getRouter().navigateTo(new IntentAction("android.settings.WIFI_SETTINGS", 1));
                break;
            case 4:
                IndicatorsViewModel viewModel3 = this.fragment.getViewModel();
                viewModel3.getRouter().navigateTo(new ScreenSpec(12));
                break;
            case 5:
                IndicatorsFragment indicatorsFragment = this.fragment;
                // The job is cancelled and the field cleared first, so a second click finds null
                // and only slides.
                Job job = indicatorsFragment.getPendingJob();
                if (job != null) {
                    job.cancel(null);
                    indicatorsFragment.setPendingJob(null);
                }
                indicatorsFragment.slideOut();
                break;
            default:
                IndicatorsFragment indicatorsFragment2 = this.fragment;
                Calendar calendar = Calendar.getInstance();
                // Calendar fields 1, 2 and 5 are YEAR, MONTH and DAY_OF_MONTH; the null date
                // listener means picking a date calls nothing here.
                DatePickerDialog datePickerDialog = new DatePickerDialog(indicatorsFragment2.requireContext(), R.style.DatePickerDialog_VagComfortable, null, calendar.get(1), calendar.get(2), calendar.get(5));
                // The show listener is attached before show so it runs when this dialog first
                // appears.
                datePickerDialog.setOnShowListener(new DatePickerShowListener(datePickerDialog, indicatorsFragment2));
                datePickerDialog.show();
                break;
        }
    }
}
