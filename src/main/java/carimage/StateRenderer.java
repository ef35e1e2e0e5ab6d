package carimage;

import android.widget.Button;
import android.widget.TextView;

import basics.Unit;
import bytes.ProtoRuntimeException;
import coroutinecontext.Continuation;
import coroutineimpl.SuspendLambda;
import databinding.SelectCarImageBinding;
import functional.BiTransformer;
import app.ui.helpers.UiHelpers;
import intrinsics.CoroutineSingletons;
import app.list.ItemsAdapter;

/**
 * Draws each ViewState onto the SelectCarImage binding. In the setVisibility calls, 8 is View.GONE
 * and 0 is View.VISIBLE.
 */
public final class StateRenderer extends SuspendLambda implements BiTransformer {
    public Object state;
    public final SelectCarImageFragment owner;

    public StateRenderer(SelectCarImageFragment selectCarImageFragment, Continuation continuation) {
        super(2, continuation);
        this.owner = selectCarImageFragment;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        StateRenderer stateRenderer = new StateRenderer(this.owner, continuation);
        stateRenderer.state = value;
        return stateRenderer;
    }

    @Override // functional.BiTransformer
    public final Object invoke(Object value, Object continuation) {
        // Each state gets a new instance and runs at once. An argument that is not a ViewState
        // fails the cast with ClassCastException.
        return ((StateRenderer) create((ViewState) value, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        UiHelpers.throwIfFailure(result);
        ViewState viewState = (ViewState) this.state;
        // LoadingState leaves every view exactly as it was.
        if (!(viewState instanceof LoadingState)) {
            if (viewState instanceof ErrorState) {
                ErrorState errorState = (ErrorState) viewState;
                SelectCarImageFragment selectCarImageFragment = this.owner;
                SelectCarImageBinding selectCarImageBinding = (SelectCarImageBinding) selectCarImageFragment.getBinding();
                // The error layout hides the pager and content group and shows the error text and
                // description.
                selectCarImageBinding.pager.setVisibility(8);
                TextView textView = selectCarImageBinding.errorText;
                textView.setText(errorState.message);
                textView.setVisibility(0);
                selectCarImageBinding.contentGroup.setVisibility(8);
                selectCarImageBinding.descriptionText.setVisibility(0);
                boolean isCommonError = errorState instanceof CommonError;
                Button button = selectCarImageBinding.actionButton;
                // A CommonError hides the button. NeedStoragePermission shows it with its own text
                // and a click listener. Any other ErrorState subtype throws ProtoRuntimeException.
                if (isCommonError) {
                    button.setVisibility(8);
                } else {
                    if (!(errorState instanceof NeedStoragePermission)) {
                        throw new ProtoRuntimeException();
                    }
                    button.setVisibility(0);
                    button.setText(((NeedStoragePermission) errorState).buttonText);
                    button.setOnClickListener(new CarImageClickListener(selectCarImageFragment, 0));
                }
            } else {
                // A state that is not loading, error or content is rejected with
                // ProtoRuntimeException.
                if (!(viewState instanceof CarImageContent)) {
                    throw new ProtoRuntimeException();
                }
                CarImageContent carImageContent = (CarImageContent) viewState;
                SelectCarImageBinding selectCarImageBinding2 = (SelectCarImageBinding) this.owner.getBinding();
                // The content layout hides the error text and button and shows the pager and
                // group. The description's visibility is left untouched, so it keeps whatever the
                // last error state set.
                selectCarImageBinding2.errorText.setVisibility(8);
                selectCarImageBinding2.actionButton.setVisibility(8);
                selectCarImageBinding2.pager.setVisibility(0);
                selectCarImageBinding2.contentGroup.setVisibility(0);
                selectCarImageBinding2.descriptionText.setText(carImageContent.description);
                ((ItemsAdapter) this.owner.imagesAdapter.getValue()).differ.submitList(carImageContent.uiItems, null);
            }
        }
        return Unit.INSTANCE;
    }
}
