/*
 * Implements CallAction: each launch call starts a new RootDetectionCoroutine on the given
 * Transport and passes it this launcher, and with it the SyncManager. launch returns without
 * waiting for the coroutine.
 */
package ru.fp.sdk.corext;

public final class ScopeLauncher implements ru.fp.sdk.corext.CallAction {
    public final SyncManager dispatcherSource;
    public final Transport scope;

    public ScopeLauncher(Transport dispatcher, SyncManager dispatcherSource) {
        this.scope = dispatcher;
        this.dispatcherSource = dispatcherSource;
    }

    @Override // ru.fp.sdk.corext.CallAction
    public final void launch() {
        RootDetectionCoroutine rootDetectionCoroutine = new RootDetectionCoroutine(this, null);
        this.scope.launch(rootDetectionCoroutine);
    }
}
