package app.device;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.Task;

/**
 * The verify-apps check's listener, declared in no first-commit file: written from VerifyAppsChecker.run,
 * which hands it to both addOnFailureListener and addOnCompleteListener. Completion hands the task to
 * onVerifyResult; a failure leaves the state without a value (run cleared it before the check).
 */
public final class VerifyListener implements OnCompleteListener, OnFailureListener {
    private final VerifyAppsChecker checker;

    public VerifyListener(VerifyAppsChecker checker) {
        this.checker = checker;
    }

    @Override
    public void onComplete(@NonNull Task task) {
        checker.onVerifyResult(task);
    }

    @Override
    public void onFailure(@NonNull Exception e) {
        checker.callback.updateValue(null);
    }
}
