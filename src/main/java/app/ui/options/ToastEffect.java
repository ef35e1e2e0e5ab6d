/*
 * Shows each ToastMessage emitted to SettingsLogFilesFragment as a long toast. invoke binds the
 * message to a fresh instance through create, runs invokeSuspend at once and returns Unit. The
 * fragment must be attached when a message arrives, because requireContext() throws otherwise.
 */
package app.ui.options;

import androidx.fragment.app.Fragment;

import bytes.ProtoRuntimeException;
import app.ui.helpers.UiHelpers;

import android.widget.Toast;


import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function2;

public final class ToastEffect extends t8.i implements Function2<Object, Object, Object> {
    public final SettingsLogFilesFragment fragment;
    public Object event;

    public ToastEffect(SettingsLogFilesFragment fragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = fragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        ToastEffect effect = new ToastEffect(this.fragment, continuation);
        effect.event = obj;
        return effect;
    }

    @Override
    public final Object invoke(Object toastMessage, Object continuation) {
        ToastEffect effect = (ToastEffect) create((ToastMessage) toastMessage, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        effect.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        UiHelpers.throwIfFailure(result);
        ToastMessage message = (ToastMessage) this.event;
        Fragment fragment = this.fragment;

        // The cast above already fixes the type, so this test fails only for a null event. A null
        // event then ends in ProtoRuntimeException instead of a toast.
        if (message instanceof ToastMessage) {
            // Duration 1 is Toast.LENGTH_LONG.
            Toast.makeText(fragment.requireContext(), message.message, 1).show();
            return Unit.INSTANCE;
        }
        throw new ProtoRuntimeException();
    }
}
