/*
 * Click handler for a dialog button tied to a pending app update: kind 0 asks the update
 * controller to install it, any other kind clears it, and the dialog is dismissed in both cases.
 * The controller is looked up from the activity's view model at click time rather than held in a
 * field.
 */
package app.di;

import android.content.DialogInterface;

import appupdate.AppUpdateController;
import ru.cyleno.vaglauncher.MainActivity;

public final class DialogDismissListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final MainActivity activity;

    public DialogDismissListener(MainActivity mainActivity, int kind) {
        this.kind = kind;
        this.activity = mainActivity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        MainActivity activity = this.activity;
        switch (this.kind) {
            case 0: {
                int marker = MainActivity.$stable;
                Object appUpdateController = activity.getViewModel().getUpdateChecker().get();
                ((AppUpdateController) appUpdateController).installPendingUpdate();
                // Dismissal follows the controller call, so if installPendingUpdate throws, the
                // dialog is left open.
                dialogInterface.dismiss();
                return;
            }
            default: {
                int marker = MainActivity.$stable;
                Object appUpdateController = activity.getViewModel().getUpdateChecker().get();
                ((AppUpdateController) appUpdateController).clearPendingUpdate();
                dialogInterface.dismiss();
                return;
            }
        }
    }
}
