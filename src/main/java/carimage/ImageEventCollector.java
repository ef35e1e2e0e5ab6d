/*
 * Suspend lambda that applies one CarImageUiItem event to the owner's uiState when that state
 * holds car image content. invoke makes a fresh copy through create and runs it at once with Unit,
 * and invokeSuspend completes without suspending. The update is handed to
 * com.bumptech.glide.e_2.Q, together with the flow and a DispatchLambda built from the current
 * content and the event.
 */
package carimage;

import basics.Unit;
import app.auth.compose.DispatchLambda;
import app.concurrency.ContextHolder;
import coroutinecontext.Continuation;
import coroutineimpl.SuspendLambda;
import flows.MutableStateFlow;
import functional.BiTransformer;
import app.ui.helpers.UiHelpers;
import intrinsics.CoroutineSingletons;
import settings.items.CarImageUiItem;

public final class ImageEventCollector extends SuspendLambda implements BiTransformer {
    public final CarImageUiItem event;
    public final CanTraceRunningState owner;

    public ImageEventCollector(CanTraceRunningState canTraceRunningState, CarImageUiItem carImageUiItem, Continuation continuation) {
        super(2, continuation);
        this.owner = canTraceRunningState;
        this.event = carImageUiItem;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new ImageEventCollector(this.owner, this.event, continuation);
    }

    @Override // functional.BiTransformer
    public final Object invoke(Object value, Object continuation) {
        return ((ImageEventCollector) create((ContextHolder) value, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows when the resume result carries a failure, before any state is read.
        UiHelpers.throwIfFailure(result);
        MutableStateFlow mutableStateFlow = this.owner.uiState;
        Object value = mutableStateFlow.getValue();
        // Any state that is not CarImageContent is left as it is, and the lambda finishes with
        // Unit.
        if (!(value instanceof CarImageContent)) {
            return Unit.INSTANCE;
        }
        com.bumptech.glide.e_2.Q(mutableStateFlow, new DispatchLambda(2, (CarImageContent) value, this.event));
        return Unit.INSTANCE;
    }
}
