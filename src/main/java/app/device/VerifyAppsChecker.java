/*
 * Asks SafetyNet whether app verification is enabled and writes the answer into a SafetyNetState.
 */
package app.device;

import com.google.android.gms.safetynet.SafetyNet;
import com.google.android.gms.safetynet.SafetyNetApi;
import com.google.android.gms.tasks.Task;

public final class VerifyAppsChecker extends WorkerTask
{
    public final SafetyNetState callback;

    public VerifyAppsChecker(SafetyNetState verify)
    {
        callback = verify;
    }

    public final void onVerifyResult(Task task)
    {
        // Only a successful task with a result updates the state, 1 for enabled and 0 for
        // disabled; otherwise the value cleared by run stays null.
        if (task.isSuccessful() && task.getResult() != null)
        {
            Integer isEnabled = ((SafetyNetApi.VerifyAppsUserResponse) task.getResult()).isVerifyAppsEnabled() ? 1 : 0;
            callback.updateValue(isEnabled);
        }
    }

    @Override
    public final void run()
    {
        SafetyNetState safetyNetState = this.callback;
        // The value is cleared before the asynchronous query, so a failed or pending query reads
        // as null.
        safetyNetState.updateValue(null);
        Task<SafetyNetApi.VerifyAppsUserResponse> task = SafetyNet.getClient(safetyNetState.context).isVerifyAppsEnabled();
        task.addOnFailureListener(new VerifyListener(this));
        // Completion runs on SdkExecutors.callbackExecutor, while the failure listener is added
        // without an executor.
        task.addOnCompleteListener(SdkExecutors.callbackExecutor, new VerifyListener(this));
    }
}
