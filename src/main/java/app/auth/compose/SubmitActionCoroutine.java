/*
 * Single-step coroutine body that either moves focus to a field or hides the software keyboard,
 * depending on requestFocus. invoke builds a fresh instance through create, bound to the given
 * continuation, and runs invokeSuspend once with Unit. The body has no suspension point, so it
 * finishes within that call and returns Unit.
 */
package app.auth.compose;

import androidx.compose.ui.platform.SoftwareKeyboardController;

import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.Continuation;
import app.ui.helpers.UiHelpers;

import functional.BiTransformer;

import kotlin.Unit;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import androidx.compose.ui.focus.FocusRequester;

public final class SubmitActionCoroutine extends SuspendLambda implements BiTransformer {

    /**
     * True means focus the field. False means hide the keyboard and leave focus as it is.
     */
    public final boolean requestFocus;
    public final FocusRequester focusRequester;
    public final SoftwareKeyboardController keyboardController;

    public SubmitActionCoroutine(boolean z, FocusRequester focusRequester, SoftwareKeyboardController keyboardController, Continuation continuation) {
        super(2, continuation);
        this.requestFocus = z;
        this.focusRequester = focusRequester;
        this.keyboardController = keyboardController;
    }

    /**
     * The scope argument is not kept; only the three captured values and the new continuation go
     * into the copy.
     */
    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        FocusRequester eventSink = this.focusRequester;
        SoftwareKeyboardController controller = this.keyboardController;
        return new SubmitActionCoroutine(this.requestFocus, eventSink, controller, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SubmitActionCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        UiHelpers.throwIfFailure(obj);
        if (this.requestFocus) {
            FocusRequester focusRequester = this.focusRequester;
            // getClass() throws NullPointerException on a null focusRequester, so the focus branch
            // needs one, while the keyboard branch tolerates a null controller.
            focusRequester.getClass();
            focusRequester.requestFocus();
        } else {
            SoftwareKeyboardController keyboardController = this.keyboardController;
            if (keyboardController != null) {
                keyboardController.hide();
            }
        }
        return Unit.INSTANCE;
    }
}
