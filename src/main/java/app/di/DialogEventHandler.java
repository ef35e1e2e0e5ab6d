/*
 * Coroutine body that turns each Payload into visible feedback on the main activity. invoke
 * creates a fresh instance holding the payload in L$0 and runs invokeSuspend immediately. A
 * DialogPayload or an ErrorInfo opens an AlertDialog in the AppDetailsDialog style with one
 * positive button, and a TextPayload shows a toast. Any other value, null included, is ignored
 * because every instanceof test fails.
 */
package app.di;

import app.ui.helpers.UiHelpers;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function2;

import android.app.AlertDialog;
import android.widget.Toast;

import app.canbus.settings.DismissClickListener;
import app.payment.DialogPayload;
import app.payment.ErrorInfo;
import app.payment.Payload;
import app.payment.TextPayload;
import ru.cyleno.vaglauncher.MainActivity;
import ru.cyleno.vaglauncher.R;

public final class DialogEventHandler extends t8.i implements Function2<Object, Object, Object> {
    public final MainActivity activity;
    public Object L$0;

    public DialogEventHandler(MainActivity mainActivity, Continuation continuation) {
        super(2, continuation);
        this.activity = mainActivity;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        DialogEventHandler dialogEventHandler = new DialogEventHandler(this.activity, continuation);
        dialogEventHandler.L$0 = obj;
        return dialogEventHandler;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        DialogEventHandler dialogEventHandler = (DialogEventHandler) create((Payload) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        dialogEventHandler.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        UiHelpers.throwOnFailure(obj);
        Payload payload = (Payload) this.L$0;
        if (payload instanceof DialogPayload) {
            DialogPayload dialogPayload = (DialogPayload) payload;
            int marker = MainActivity.$stable;
            MainActivity mainActivity = this.activity;
            AlertDialog.Builder builderMessage = new AlertDialog.Builder(mainActivity, R.style.AppDetailsDialog).setTitle(dialogPayload.title).setMessage(dialogPayload.message);
            // Title, message and button label are taken from the payload as they are; the
            // DismissClickListener built with 5 handles the press here, while error dialogs use
            // one built with 4.
            builderMessage.setPositiveButton(dialogPayload.buttonText, new DismissClickListener(5)).show();
        } else if (payload instanceof TextPayload) {
            TextPayload textPayload = (TextPayload) payload;
            int marker = MainActivity.$stable;
            // The literal 0 selects Toast.LENGTH_SHORT.
            Toast.makeText(this.activity, textPayload.text, 0).show();
        } else if (payload instanceof ErrorInfo) {
            ErrorInfo errorInfo = (ErrorInfo) payload;
            int marker = MainActivity.$stable;
            MainActivity mainActivity2 = this.activity;
            // For errors the code field becomes the title, and the details field labels the button
            // instead of adding to the message text.
            AlertDialog.Builder builderMessage2 = new AlertDialog.Builder(mainActivity2, R.style.AppDetailsDialog).setTitle(errorInfo.code).setMessage(errorInfo.message);
            builderMessage2.setPositiveButton(errorInfo.details, new DismissClickListener(4)).show();
        }
        return Unit.INSTANCE;
    }
}
