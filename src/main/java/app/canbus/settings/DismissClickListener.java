/*
 * Dialog button listener that closes its dialog whatever is clicked. The int given at construction
 * picks a switch case, and every case ends by dismissing the dialog, including any value outside 0
 * to 5, which falls to default.
 */
package app.canbus.settings;

import android.content.DialogInterface;

import ru.cyleno.vaglauncher.MainActivity;

public final class DismissClickListener implements DialogInterface.OnClickListener {
    /**
     * Case selector fixed at construction. The button index that onClick receives is a separate
     * parameter that shadows this name and plays no part in the switch.
     */
    public final int i;

    @Override  // android.content.DialogInterface$OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch(this.i) {
            case 0: {
                dialogInterface.dismiss();
                return;
            }
            case 1: {
                dialogInterface.dismiss();
                return;
            }
            case 2: {
                dialogInterface.dismiss();
                return;
            }
            case 3: {
                dialogInterface.dismiss();
                return;
            }
            case 4: {
                // Cases 4 and 5 read the default mode from MainActivity's companion before
                // dismissing; all other cases only dismiss.
                int v = MainActivity.Companion.getDEFAULT_MODE();
                dialogInterface.dismiss();
                return;
            }
            case 5: {
                int v1 = MainActivity.Companion.getDEFAULT_MODE();
                dialogInterface.dismiss();
                return;
            }
            default: {
                dialogInterface.dismiss();
            }
        }
    }

    public DismissClickListener(int i) {
        this.i = i;
    }
}
