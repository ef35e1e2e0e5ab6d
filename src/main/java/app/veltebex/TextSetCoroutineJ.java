package app.veltebex;

import app.binding.DrivingCarBinding;
import app.coroutine.context.Continuation;
import app.coroutine.internal.SuspendLambda;
import app.coroutine.state.CoroutineSingletons;
import app.ui.helpers.UiHelpers;
import app.util.Unit;
import functional.BiTransformer;

/**
 * Writes each emitted CharSequence into the host binding's fifthValueText.
 */
public final class TextSetCoroutineJ extends SuspendLambda implements BiTransformer {
    public Object text;
    public final DrivingCarFragment host;

    public TextSetCoroutineJ(DrivingCarFragment host, Continuation completion) {
        super(2, completion);
        this.host = host;
    }

    @Override
    public final Continuation create(Object text, Continuation completion) {
        TextSetCoroutineJ coroutine = new TextSetCoroutineJ(host, completion);
        // invokeSuspend reads the value from this field, so create must set it.
        coroutine.text = text;
        return coroutine;
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        // The value must be a CharSequence, or the cast throws. The body runs at once and Unit is
        // returned.
        TextSetCoroutineJ coroutine = (TextSetCoroutineJ) create((CharSequence) value, (Continuation) completion);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        UiHelpers.throwIfFailure(result);
        // The binding is fetched on every value, so it must exist whenever one arrives.
        CharSequence text = (CharSequence) this.text;
        ((DrivingCarBinding) host.getBinding()).fifthValueText.setText(text);
        return Unit.INSTANCE;
    }
}
