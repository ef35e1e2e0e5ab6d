package app.auth.compose;

import platform.KeyboardController;
import platform.KeyboardControllerImpl;

import app.concurrency.ContextHolder;
import app.coroutine.context.Continuation;
import app.ui.helpers.UiHelpers;

import functional.BiTransformer;

import lang.Unit;

import intrinsics.CoroutineSingletons;

import lambdas.SuspendLambda;

import focus.FocusCallback;
import ui.focus.FocusRequester;

/**
 * Coroutine body that either moves focus to the field or hides the keyboard, depending on
 * requestFocus.
 */
public final class SubmitActionCoroutine extends SuspendLambda implements BiTransformer {

    public final boolean requestFocus;
    public final FocusRequester focusRequester;
    public final KeyboardController keyboardController;

    public SubmitActionCoroutine(boolean z, FocusRequester focusRequester, KeyboardController keyboardController, Continuation continuation) {
        super(2, continuation);
        this.requestFocus = z;
        this.focusRequester = focusRequester;
        this.keyboardController = keyboardController;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        FocusRequester eventSink = this.focusRequester;
        KeyboardController controller = this.keyboardController;
        return new SubmitActionCoroutine(this.requestFocus, eventSink, controller, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SubmitActionCoroutine) create((ContextHolder) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        UiHelpers.throwIfFailure(obj);
        if (this.requestFocus) {
            FocusRequester focusRequester = this.focusRequester;
            // On the focus path focusRequester must not be null, because getClass throws on null.
            focusRequester.getClass();
            focusRequester.a(new FocusCallback(1, 3));
        } else {
            KeyboardController keyboardController = this.keyboardController;
            // On the keyboard path a missing controller is allowed and nothing happens. The body
            // never suspends.
            if (keyboardController != null) {
                ((KeyboardControllerImpl) keyboardController).hide();
            }
        }
        return Unit.INSTANCE;
    }
}
