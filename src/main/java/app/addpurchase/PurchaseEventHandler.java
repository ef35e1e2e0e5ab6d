/*
 * Coroutine body that applies one ProfileIntent to the add-purchase view model. Store choices and
 * order id edits replace the screen state through compare-and-set loops. DISMISS closes the screen
 * through the router. SUBMIT checks the stored store and order id before launching a
 * ClaimPurchaseLambda. Messages for the user go out as ShowToast events on the view model's
 * events. create builds a new handler with the same event and view model, and invoke runs it
 * straight away.
 */
package app.addpurchase;

import app.concurrency.ContextHolder;
import app.concurrency.CoroutineUtils;
import app.coroutine.context.Continuation;
import app.resources.StringResources;
import billing.model.Store;
import bytes.ProtoRuntimeException;
import continuations.SuspendLambda;
import flow.MutableStateFlow;
import functional.BiTransformer;
import intrinsics.CoroutineSingletons;
import lang.Unit;
import com.github.terrakok.cicerone.Router;
import ru.cyleno.vaglauncher.R;
import app.ui.helpers.UiHelpers;
import text.StringUtils;
import androidx.lifecycle.n0_2;

public final class PurchaseEventHandler extends SuspendLambda implements BiTransformer {
    public final ProfileIntent event;
    public final AddPurchaseViewModel viewModel;

    public PurchaseEventHandler(ProfileIntent event, AddPurchaseViewModel addPurchaseViewModel, Continuation continuation) {
        super(2, continuation);
        this.event = event;
        this.viewModel = addPurchaseViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new PurchaseEventHandler(this.event, this.viewModel, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((PurchaseEventHandler) create((ContextHolder) obj, (Continuation) obj2)).invokeSuspend(Unit.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        UiHelpers.throwIfFailure(obj);
        ProfileIntent profileIntent = this.event;
        if (profileIntent instanceof OnStoreSelected) {
            OnStoreSelected onStoreSelected = (OnStoreSelected) profileIntent;
            AddPurchaseViewModel addPurchaseViewModel = this.viewModel;
            addPurchaseViewModel.getClass();
            // Google Play is refused with a toast, and the state keeps its current store.
            if(onStoreSelected.store== Store.GOOGLE_PLAY){
                addPurchaseViewModel.events.send(new ShowToast(((StringResources) addPurchaseViewModel.resourceProvider.get()).formatString(R.string.feature_profile_ui_store_google_play_is_not_available)));
            }else{
                MutableStateFlow mutableStateFlow;
                Store store;
                Object value;
                store=onStoreSelected.store;
                // Retries until compareAndSet succeeds against the value just read, so an update
                // made elsewhere between the read and the swap is not overwritten. Only the store
                // argument is set, with mask 6.
                do {
                    mutableStateFlow = addPurchaseViewModel.state;

                } while (!mutableStateFlow.compareAndSet(value = mutableStateFlow.getValue(), AddPurchaseScreenState.copy((AddPurchaseScreenState) value, store, null, false, null, 6)));
            }


        } else if (profileIntent instanceof OnOrderIdChanged) {
            MutableStateFlow mutableStateFlow;
            Object value;
            AddPurchaseViewModel addPurchaseViewModel2;
            String str;
            addPurchaseViewModel2 = this.viewModel;
            str=((OnOrderIdChanged) profileIntent).orderId;
            // Same retry loop as for the store, here passing the new order id as the second
            // argument with mask 5.
            do {
                mutableStateFlow = addPurchaseViewModel2.state;
            } while (!mutableStateFlow.compareAndSet(value = mutableStateFlow.getValue(), AddPurchaseScreenState.copy((AddPurchaseScreenState) value, null, str, false, null, 5)));
        } else if (profileIntent.equals(SimpleIntent.DISMISS)) {
            ((Router) this.viewModel.router.get()).dismiss();
        } else {
            // DISMISS and SUBMIT are matched with equals against the shared instances, and any
            // other intent throws.
            if (!profileIntent.equals(SimpleIntent.SUBMIT)) {
                throw new ProtoRuntimeException();
            }
            AddPurchaseViewModel addPurchaseViewModel3 = this.viewModel;
            AddPurchaseScreenState addPurchaseScreenState = (AddPurchaseScreenState)addPurchaseViewModel3.state.getValue();
            Store store2 = addPurchaseScreenState.store;
            // With no store chosen, SUBMIT does nothing, not even a toast.
            if (store2!=null) {
                // The order id is trimmed first, so "  A1 " is sent as "A1" and an id of only
                // spaces counts as blank.
                String strO1 = StringUtils.trim(addPurchaseScreenState.orderId).toString();
                if (StringUtils.isBlank(strO1)) {
                    addPurchaseViewModel3.events.send(new ShowToast(((StringResources) addPurchaseViewModel3.resourceProvider.get()).formatString(R.string.feature_profile_ui_add_purchase_order_id_empty)));
                } else {
                    ClaimPurchaseLambda claimPurchaseLambda = new ClaimPurchaseLambda(addPurchaseViewModel3,store2,strO1,null);
                    // The claim runs in its own launched coroutine, so this handler returns before
                    // the purchase is claimed.
                    CoroutineUtils.launch(n0_2.k(addPurchaseViewModel3), null, null, claimPurchaseLambda, 3);
                }
            }
        }
        return Unit.a;
    }
}
