package ru.fp.sdk.corext;

import android.telephony.TelephonyManager.CellInfoCallback;

import java.util.List;

/**
 * Bridges the telephony callback to a suspended caller, which receives a list on success or on
 * error.
 */
public final class CellInfoContinuationCallback extends CellInfoCallback {
    public final kotlinx.coroutines.CancellableContinuation<Object> continuation;

    public CellInfoContinuationCallback(kotlinx.coroutines.CancellableContinuation<Object> cancellableContinuation) {
        this.continuation = cancellableContinuation;
    }

    @Override
    public final void onCellInfo(List list) {
        // Resumes only while the continuation is still active, so late or repeated callbacks are
        // ignored.
        if (this.continuation.isActive()) {
            this.continuation.resumeWith(list);
        }
    }

    @Override
    public final void onError(int i, Throwable th) {
        // Errors resume with an empty list rather than an exception.
        if (this.continuation.isActive()) {
            this.continuation.resumeWith(kotlin.collections.CollectionsKt.emptyList());
        }
    }
}
