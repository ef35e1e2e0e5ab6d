/*
 * Saved state for a suspended SettingsCanBusViewModel.checkPaidCustomization call. On resume it
 * stores the result, sets the sign bit of label and calls that method again with the same view
 * model, a null second argument and this continuation.
 */
package app.canbus.settings;

import app.coroutine.context.ContinuationImpl;

public final class StateContinuation extends ContinuationImpl {
    public SettingsCanBusViewModel savedViewModel;
    public Object result;
    public int label;
    public final SettingsCanBusViewModel viewModel;

    public StateContinuation(SettingsCanBusViewModel settingsCanBusViewModel, ContinuationImpl continuation) {
        super(continuation);
        this.viewModel = settingsCanBusViewModel;
    }

    @Override  // app.coroutine.context.ContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // sign bit marks a resumed call
        this.label |= Integer.MIN_VALUE;
        return SettingsCanBusViewModel.checkPaidCustomization(this.viewModel, null, this);
    }
}
