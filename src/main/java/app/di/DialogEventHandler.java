package app.di;

import android.app.AlertDialog;
import android.widget.Toast;

import app.canbus.settings.DismissClickListener;
import app.payment.DialogPayload;
import app.payment.ErrorInfo;
import app.payment.Payload;
import app.payment.TextPayload;
import ru.cyleno.vaglauncher.MainActivity;
import ru.cyleno.vaglauncher.R;

/**
 * Shows each emitted Payload: a DialogPayload or ErrorInfo as an alert dialog, and a TextPayload
 * as a toast. Any other type, or null, is ignored.
 */
public final class DialogEventHandler extends t8.i implements B8.m_2 {
    public final MainActivity activity;
    public Object L$0;

    public DialogEventHandler(MainActivity mainActivity, r8.d_2 continuation) {
        super(2, continuation);
        this.activity = mainActivity;
    }

    @Override
    public final r8.d_2 create(Object obj, r8.d_2 continuation) {
        DialogEventHandler dialogEventHandler = new DialogEventHandler(this.activity, continuation);
        dialogEventHandler.L$0 = obj;
        return dialogEventHandler;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        DialogEventHandler dialogEventHandler = (DialogEventHandler) create((Payload) obj, (r8.d_2) obj2);
        n8.D_2 unit = n8.D_2.a;
        dialogEventHandler.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        s8.a_2 coroutineSingletons = s8.a_2.COROUTINE_SUSPENDED;
        z5.a_2.W(obj);
        Payload payload = (Payload) this.L$0;
        // Checked in this order, so an object matching more than one payload type takes the first
        // branch.
        if (payload instanceof DialogPayload) {
            DialogPayload dialogPayload = (DialogPayload) payload;
            int marker = MainActivity.stable;
            MainActivity mainActivity = this.activity;
            // Both dialogs use the AppDetailsDialog style, so changing it restyles error dialogs
            // too.
            AlertDialog.Builder builderMessage = new AlertDialog.Builder(mainActivity, R.style.AppDetailsDialog).setTitle(dialogPayload.title).setMessage(dialogPayload.message);
            builderMessage.setPositiveButton(dialogPayload.buttonText, new DismissClickListener(5)).show();
        } else if (payload instanceof TextPayload) {
            TextPayload textPayload = (TextPayload) payload;
            int marker = MainActivity.stable;
            // Duration 0 is Toast.LENGTH_SHORT.
            Toast.makeText(this.activity, textPayload.text, 0).show();
        } else if (payload instanceof ErrorInfo) {
            ErrorInfo errorInfo = (ErrorInfo) payload;
            int marker = MainActivity.stable;
            MainActivity mainActivity2 = this.activity;
            // For errors, the code becomes the title and details becomes the button text.
            AlertDialog.Builder builderMessage2 = new AlertDialog.Builder(mainActivity2, R.style.AppDetailsDialog).setTitle(errorInfo.code).setMessage(errorInfo.message);
            builderMessage2.setPositiveButton(errorInfo.details, new DismissClickListener(4)).show();
        }
        return n8.D_2.a;
    }
}
