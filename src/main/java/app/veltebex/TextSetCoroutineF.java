/*
 * Runs as a two-argument suspend lambda: invoke makes a fresh copy through create for each value,
 * then calls invokeSuspend once with Unit and returns Unit. The body never suspends, so the
 * txtFuel text is already set when invoke returns.
 */
package app.veltebex;

import databinding.FragmentDrivingBinding;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import app.ui.helpers.UiHelpers;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Writes each emitted CharSequence into the host binding's txtFuel.
 */
public final class TextSetCoroutineF extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object text;
    public final DrivingFragment host;

    public TextSetCoroutineF(DrivingFragment host, Continuation completion) {
        super(2, completion);
        this.host = host;
    }

    @Override
    public final Continuation create(Object text, Continuation completion) {
        TextSetCoroutineF coroutine = new TextSetCoroutineF(host, completion);
        // The value is kept on the copy because invokeSuspend receives only the resume value.
        coroutine.text = text;
        return coroutine;
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        // A value that is not a CharSequence makes this cast throw before any copy exists.
        TextSetCoroutineF coroutine = (TextSetCoroutineF) create((CharSequence) value, (Continuation) completion);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        UiHelpers.throwIfFailure(result);
        CharSequence text = (CharSequence) this.text;
        ((FragmentDrivingBinding) host.getBinding()).txtFuel.setText(text);
        return Unit.INSTANCE;
    }
}
