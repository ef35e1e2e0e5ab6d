/*
 * Suspend lambda that takes an AppUpdate and shows an update dialog on MainActivity. create stores
 * the update on a new instance, and invoke runs that instance at once. invokeSuspend builds the
 * message from the version, the size in megabytes and any change notes, then keeps the shown
 * dialog in the activity's alertDialog field.
 */
package app.di;

import android.app.AlertDialog;
import android.app.Dialog;

import kotlin.Unit;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.ResultKt;
import kotlin.text.StringsKt;
import app.update.AppUpdate;

import ru.cyleno.vaglauncher.MainActivity;
import ru.cyleno.vaglauncher.R;

public final class UpdateDialogCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object updateInfo;
    public final MainActivity activity;

    public UpdateDialogCoroutine(MainActivity activity, Continuation continuation) {
        super(2, continuation);
        this.activity = activity;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        UpdateDialogCoroutine updateDialogCoroutine = new UpdateDialogCoroutine(this.activity, continuation);
        // The update reaches the body only through this field, so create must run before
        // invokeSuspend, as invoke ensures.
        updateDialogCoroutine.updateInfo = obj;
        return updateDialogCoroutine;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        UpdateDialogCoroutine updateDialogCoroutine = (UpdateDialogCoroutine) create((AppUpdate) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        updateDialogCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        AppUpdate appUpdate = (AppUpdate) this.updateInfo;
        // A null update shows nothing.
        if (appUpdate != null) {
            MainActivity mainActivity = this.activity;
            Dialog dialog = mainActivity.alertDialog;
            // Skips while a dialog is still showing, so repeated updates do not stack; a dismissed
            // dialog is simply replaced.
            if (dialog == null || !dialog.isShowing()) {
                // Dividing bytes by 1048576.0 gives mebibytes as a double; 5242880 bytes becomes
                // 5.0.
                double d = appUpdate.getSizeBytes() / 1048576.0d;
                StringBuilder sb = new StringBuilder();
                sb.append(mainActivity.getString(R.string.app_update_message, new Object[]{appUpdate.getVersionName(), Double.valueOf(d)}));
                String str = appUpdate.getChanges();
                // isBlank treats empty and whitespace-only text as absent, so only real change
                // notes add the titled section after a blank line.
                if (!StringsKt.isBlank(str)) {
                    sb.append("\n\n");
                    sb.append(mainActivity.getString(R.string.app_update_changes_title));
                    sb.append("\n");
                    sb.append(str);
                }
                // show() returns the displayed dialog, which is stored for the isShowing check
                // above. Both buttons and the cancel listener receive the activity and a case
                // number.
                mainActivity.alertDialog = new AlertDialog.Builder(mainActivity, R.style.AppDetailsDialog).setTitle(R.string.app_update_title).setMessage(sb.toString()).setPositiveButton(R.string.app_update_download, new DialogDismissListener(mainActivity, 0)).setNegativeButton(R.string.app_update_later, new DialogDismissListener(mainActivity, 1)).setOnCancelListener(new CancelDispatcher(mainActivity, 0)).show();
            }
        }
        return Unit.INSTANCE;
    }
}
