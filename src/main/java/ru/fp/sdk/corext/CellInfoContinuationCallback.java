package ru.fp.sdk.corext;

import android.telephony.TelephonyManager.CellInfoCallback;

import java.util.List;

/**
 * Bridges the telephony callback to a suspended caller, which receives a list on success or on
 * error.
 */
public final class CellInfoContinuationCallback extends CellInfoCallback {
    public final V9.l_2 continuation;

    public CellInfoContinuationCallback(V9.l_2 cancellableContinuation) {
        this.continuation = cancellableContinuation;
    }

    @Override
    public final void onCellInfo(List list) {
        // Resumes only while the continuation is still active, so late or repeated callbacks are
        // ignored.
        if (this.continuation.s()) {
            this.continuation.resumeWith(list);
        }
    }

    @Override
    public final void onError(int i, Throwable th) {
        // Errors resume with an empty list rather than an exception.
        if (this.continuation.s()) {
            this.continuation.resumeWith(o8.w_2.a);
        }
    }
}
