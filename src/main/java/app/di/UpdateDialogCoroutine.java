package app.di;

import android.app.AlertDialog;
import android.app.Dialog;

import app.base.Unit;
import app.continuations.SuspendLambda;
import app.coroutines.Continuation;
import functional.BiTransformer;
import app.intrinsics.CoroutineSingletons;
import app.results.ResultChecks;
import app.text.StringUtils;
import app.update.AppUpdate;

import ru.cyleno.vaglauncher.MainActivity;
import ru.cyleno.vaglauncher.R;

/**
 * Two-argument suspend lambda that shows the update dialog for each AppUpdate it receives; it
 * never suspends.
 */
public final class UpdateDialogCoroutine extends SuspendLambda implements BiTransformer {
    public Object updateInfo;
    public final MainActivity activity;

    public UpdateDialogCoroutine(MainActivity activity, Continuation continuation) {
        super(2, continuation);
        this.activity = activity;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        UpdateDialogCoroutine updateDialogCoroutine = new UpdateDialogCoroutine(this.activity, continuation);
        // The update arrives through create; invokeSuspend's own argument is only checked for
        // failure.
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
        ResultChecks.throwIfFailure(obj);
        AppUpdate appUpdate = (AppUpdate) this.updateInfo;
        // A null update shows nothing.
        if (appUpdate != null) {
            MainActivity mainActivity = this.activity;
            Dialog dialog = mainActivity.alertDialog;
            // Skips when a dialog is already showing, so repeated updates do not stack dialogs.
            if (dialog == null || !dialog.isShowing()) {
                // Bytes to mebibytes: 5242880 bytes gives 5.0.
                double d = appUpdate.sizeBytes / 1048576.0d;
                StringBuilder sb = new StringBuilder();
                sb.append(mainActivity.getString(R.string.app_update_message, new Object[]{appUpdate.versionName, Double.valueOf(d)}));
                String str = appUpdate.changes;
                // The changes section is added only for non-blank text.
                if (!StringUtils.isBlank(str)) {
                    sb.append("\n\n");
                    sb.append(mainActivity.getString(R.string.app_update_changes_title));
                    sb.append("\n");
                    sb.append(str);
                }
                // Stored on the activity so the showing check above sees this dialog next time.
                mainActivity.alertDialog = new AlertDialog.Builder(mainActivity, R.style.AppDetailsDialog).setTitle(R.string.app_update_title).setMessage(sb.toString()).setPositiveButton(R.string.app_update_download, new HandleContinuation(mainActivity, 0)).setNegativeButton(R.string.app_update_later, new HandleContinuation(mainActivity, 1)).setOnCancelListener(new CapabilityContinuation(mainActivity, 0)).show();
            }
        }
        return Unit.INSTANCE;
    }
}
