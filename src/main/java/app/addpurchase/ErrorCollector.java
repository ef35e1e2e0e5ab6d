/*
 * Coroutine body that takes one ShowToast item from a flow and shows its message through the
 * fragment's showToast. create builds a new instance for each item and stores the item in the item
 * field. invoke then runs that instance's invokeSuspend at once, so the body reads the item it was
 * created with.
 */
package app.addpurchase;

import app.coroutine.context.Continuation;
import bytes.ProtoRuntimeException;
import continuations.SuspendLambda;
import functional.BiTransformer;
import intrinsics.CoroutineSingletons;
import lang.Unit;
import app.ui.helpers.UiHelpers;

public final class ErrorCollector extends SuspendLambda implements BiTransformer {
    public Object item;
    public final AddPurchaseFragment coordinator;

    public ErrorCollector(AddPurchaseFragment addPurchaseFragment, Continuation continuation) {
        super(2, continuation);
        this.coordinator = addPurchaseFragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        ErrorCollector errorCollector = new ErrorCollector(this.coordinator, continuation);
        errorCollector.item = obj;
        return errorCollector;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ErrorCollector) create((ShowToast) obj, (Continuation) obj2)).invokeSuspend(Unit.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        String message;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        UiHelpers.throwIfFailure(obj);
        ShowToast showToast = (ShowToast) this.item;
        // A null item also fails this check, so it throws instead of showing a toast.
        if(!(showToast instanceof ShowToast)) {
            throw new ProtoRuntimeException();
        }
        message = showToast.message;
        this.coordinator.showToast(message);
        return Unit.a;
    }
}
