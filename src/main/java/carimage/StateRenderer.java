/*
 * Suspend lambda that draws one ViewState onto the fragment's binding each time it is invoked.
 * create stores the state on a fresh copy, and invokeSuspend shows or hides views by type. A
 * loading state changes nothing, an error shows its message and possibly a permission button, and
 * content shows the pager and submits the items to the adapter. Any other state, or any other
 * error subclass, throws ProtoRuntimeException, so each new type needs a branch here.
 */
package carimage;

import android.widget.Button;
import android.widget.TextView;

import kotlin.Unit;
import bytes.ProtoRuntimeException;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import databinding.FragmentSelectCarImageBinding;
import kotlin.jvm.functions.Function2;
import app.ui.helpers.UiHelpers;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import app.list.ItemsAdapter;

public final class StateRenderer extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object state;
    public final SelectCarImageFragment owner;

    public StateRenderer(SelectCarImageFragment selectCarImageFragment, Continuation continuation) {
        super(2, continuation);
        this.owner = selectCarImageFragment;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // Each invocation gets its own copy holding the state it is to render.
        StateRenderer stateRenderer = new StateRenderer(this.owner, continuation);
        stateRenderer.state = value;
        return stateRenderer;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object value, Object continuation) {
        return ((StateRenderer) create((ViewState) value, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows a failed resume result before touching any view.
        UiHelpers.throwIfFailure(result);
        ViewState viewState = (ViewState) this.state;
        // A loading state leaves every view as the previous state set it.
        if (!(viewState instanceof LoadingState)) {
            if (viewState instanceof ErrorState) {
                ErrorState errorState = (ErrorState) viewState;
                SelectCarImageFragment selectCarImageFragment = this.owner;
                FragmentSelectCarImageBinding selectCarImageBinding = (FragmentSelectCarImageBinding) selectCarImageFragment.getBinding();
                // 8 and 0 are View.GONE and View.VISIBLE: the error branch hides the pager and
                // content group and shows the error text and the description.
                selectCarImageBinding.imagesPager.setVisibility(8);
                TextView textView = selectCarImageBinding.txtError;
                textView.setText(errorState.message);
                textView.setVisibility(0);
                selectCarImageBinding.contentGroup.setVisibility(8);
                selectCarImageBinding.txtDescription.setVisibility(0);
                boolean isCommonError = errorState instanceof CommonError;
                Button button = selectCarImageBinding.button;
                // A CommonError has no action, so its button stays hidden.
                if (isCommonError) {
                    button.setVisibility(8);
                } else {
                    if (!(errorState instanceof NeedStoragePermission)) {
                        // Only CommonError and NeedStoragePermission are handled; any other
                        // ErrorState throws here.
                        throw new ProtoRuntimeException();
                    }
                    button.setVisibility(0);
                    button.setText(((NeedStoragePermission) errorState).getButtonText());
                    // A new listener is set on every render and replaces any earlier one on the
                    // button.
                    button.setOnClickListener(new CarImageClickListener(0, selectCarImageFragment));
                }
            } else {
                if (!(viewState instanceof Content)) {
                    throw new ProtoRuntimeException();
                }
                Content carImageContent = (Content) viewState;
                FragmentSelectCarImageBinding selectCarImageBinding2 = (FragmentSelectCarImageBinding) this.owner.getBinding();
                // Content reverses the error layout: the error text and button are hidden, and the
                // pager and content group are shown.
                selectCarImageBinding2.txtError.setVisibility(8);
                selectCarImageBinding2.button.setVisibility(8);
                selectCarImageBinding2.imagesPager.setVisibility(0);
                selectCarImageBinding2.contentGroup.setVisibility(0);
                // The description text is set from the content before its UI items are submitted
                // to the adapter's list state.
                selectCarImageBinding2.txtDescription.setText(carImageContent.getDescription());
                ((ItemsAdapter) this.owner.getImagesAdapter()).getListState().submitList((java.util.List) carImageContent.getUiItems(), null);
            }
        }
        return Unit.INSTANCE;
    }
}
