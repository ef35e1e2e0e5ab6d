/*
 * Reacts to an Android CancellationSignal being cancelled, with kind choosing the action: kind 0
 * clears the text highlights held by an ImeActionHolder, and any other kind cancels a LaunchedJob.
 */
package app.compose.text;

import app.compose.ime.TextInputState;

import app.compose.input.ImeActionHolder;

import app.concurrency.LaunchedJob;

import app.compose.value.TextRange;

import android.os.CancellationSignal;

public final class CancelSignalListener implements CancellationSignal.OnCancelListener {
    /**
     * Selects the branch in onCancel; target must have the matching type, or the cast there throws
     * ClassCastException.
     */
    public final int kind;
    public final Object target;

    public CancelSignalListener(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override // android.os.CancellationSignal.OnCancelListener
    public final void onCancel() {
        switch (this.kind) {
            case 0:
                ImeActionHolder imeActionHolder = (ImeActionHolder) this.target;
                // A null holder or a null textState makes this branch a no-op; each highlight is
                // reset to TextRange.ZERO under its own null check.
                if (imeActionHolder != null) {
                    TextInputState textState = imeActionHolder.textState;
                    if (textState != null) {
                        textState.setSelectionHighlight(TextRange.ZERO);
                    }
                    TextInputState textState2 = imeActionHolder.textState;
                    if (textState2 != null) {
                        textState2.setDeletionHighlight(TextRange.ZERO);
                    }
                }
                break;
            default:
                ((LaunchedJob) this.target).cancel(null);
                break;
        }
    }
}
