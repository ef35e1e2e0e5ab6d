/*
 * Turns a no-argument callback into a view model event: kind 0 sends DISMISS, any other kind sends
 * SUBMIT, and each call returns Unit.
 */
package app.addpurchase;

import kotlin.jvm.functions.Function0;
import kotlin.Unit;

public final class ActionDispatcher implements Function0 {
    public final AddPurchaseViewModel viewModel;

    public ActionDispatcher(AddPurchaseViewModel addPurchaseViewModel, int i) {
        this.kind = i;
        this.viewModel = addPurchaseViewModel;
    }


    public final int kind;


    @Override
    public final Object invoke() {
        // Any kind other than 0, for example 1 or -1, takes the default branch and submits.
        switch (kind) {
            case 0:
                this.viewModel.onEvent(SimpleIntent.DISMISS);
                return Unit.INSTANCE;
            default:
                this.viewModel.onEvent(SimpleIntent.SUBMIT);
                return Unit.INSTANCE;
        }
    }
}
