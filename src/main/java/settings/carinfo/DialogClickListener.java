/*
 * Dialog click handler whose kind selects the target type and the action, and every branch
 * dismisses the dialog first. Kind 0 saves a car brand chosen by the clicked index, and kind 1
 * confirms on a USB settings view model. Kind 2 force-cancels a swipe and dispatches an action,
 * and any other kind passes the index to the target.
 */
package settings.carinfo;

import app.concurrency.CoroutineUtils;

import android.content.DialogInterface;

import androidx.lifecycle.n0_2;

import app.bridge.handlers.UsbSettingsFragment;
import app.bridge.sink.ActionSink;
import ru.evtatia.sdk.kassa.payments.paymentOptionList.I_2;
import ru.evtatia.sdk.kassa.payments.paymentOptionList.g0_2;
import ru.evtatia.sdk.kassa.payments.ui.swipe.SwipeItemHelper;
import ru.evtatia.sdk.auth.password.enter.presentation.b_2;

public final class DialogClickListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final Object target;

    public DialogClickListener(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialog, int i) {
        switch (this.kind) {
            case 0:
                dialog.dismiss();
                CarInfoViewModel viewModel = ((CarInfoFragment) this.target).getViewModel();
                viewModel.getClass();
                // The clicked index i is handed to SaveCarBrandCoroutine, which is launched in the
                // scope obtained for the view model.
                CoroutineUtils.launch(n0_2.k(viewModel), null, null, new SaveCarBrandCoroutine(i, viewModel, null), 3);
                break;
            case 1:
                dialog.dismiss();
                ((UsbSettingsFragment) this.target).getViewModel().confirm();
                break;
            case 2:
                dialog.dismiss();
                g0_2 action = g0_2.a;
                I_2 listFragment = (I_2) this.target;
                ((SwipeItemHelper) listFragment.l.getValue()).forceCancel();
                ((ActionSink) listFragment.e.getValue()).dispatch(action);
                break;
            default:
                dialog.dismiss();
                ((b_2) this.target).invoke(Integer.valueOf(i));
                break;
        }
    }
}
