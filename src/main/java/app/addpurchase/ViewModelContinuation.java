/*
 * Continuation state for AddPurchaseViewModel.refreshUser, holding the resumed result and a label.
 */
package app.addpurchase;

import continuations.ContinuationImpl;

public final class ViewModelContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final AddPurchaseViewModel viewModel;

    public ViewModelContinuation(AddPurchaseViewModel addPurchaseViewModel, ContinuationImpl continuation) {
        super(continuation);
        this.viewModel = addPurchaseViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit of label, so 1 becomes 0x80000001, before entering refreshUser again
        // with this continuation.
        this.label |= Integer.MIN_VALUE;
        return AddPurchaseViewModel.refreshUser(this.viewModel, this);
    }
}
