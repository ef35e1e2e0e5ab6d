/*
 * Callback that sends an OnStoreSelected event with its fixed store to the view model each time it
 * is invoked.
 */
package app.addpurchase;

import kotlin.jvm.functions.Function0;
import billing.model.Store;
import kotlin.Unit;

public final class StoreSelector implements Function0 {
    public final AddPurchaseViewModel viewModel;
    public final Store store;

    public StoreSelector(AddPurchaseViewModel addPurchaseViewModel, Store store, int i) {
        this.kind = i;
        this.viewModel = addPurchaseViewModel;
        this.store = store;
    }


    public final int kind;


    @Override
    public final Object invoke() {
        // Both branches send the same event, so kind 0 and every other kind behave alike.
        switch (kind) {
            case 0:
                this.viewModel.onEvent(new OnStoreSelected(this.store));
                return Unit.INSTANCE;
            default:
                this.viewModel.onEvent(new OnStoreSelected(this.store));
                return Unit.INSTANCE;
        }
    }
}
