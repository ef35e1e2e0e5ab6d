/*
 * Coroutine frame that lets UpdateChecker.fetchUpdate resume after a suspension, carrying the
 * outer checker and the resumed value.
 */
package app.update2;

import android.content.pm.PackageManager;

import app.context.ContextHolder;

import app.releases.ReleaseApiException;

import coroutinebase.ContinuationFrame;

public final class LoadContinuation extends ContinuationFrame {
    public UpdateChecker checker;
    public ContextHolder loader;
    public Object result;
    public int label;
    public final UpdateChecker outer;

    public LoadContinuation(UpdateChecker $outer, ContinuationFrame $completion) {
        super($completion);
        this.outer = $outer;
    }

    @Override
    public final Object invokeSuspend(Object $result) throws ReleaseApiException, PackageManager.NameNotFoundException {
        this.result = $result;
        // Sets the sign bit of label, the Kotlin coroutine marker that tells fetchUpdate this
        // frame is being resumed, then re-enters fetchUpdate with this frame.
        this.label |= Integer.MIN_VALUE;
        return UpdateChecker.fetchUpdate(this.outer, this);
    }
}
