/*
 * A two-argument coroutine body tied to a settings fragment, where create copies the first
 * argument into value. Neither entry point returns normally. invoke accepts only null and still
 * ends in an exception, and invokeSuspend throws whether value is null or not.
 */
package app.events;

import kotlin.KotlinNothingValueException;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class StatusSuspendLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Set only by create, from the first argument passed to it.
     */
    public Object value;
    public final EvveRioSettingsFragment holder;

    public StatusSuspendLambda(EvveRioSettingsFragment settingsFragment, Continuation continuation) {
        super(2, continuation);
        this.holder = settingsFragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        StatusSuspendLambda statusSuspendLambda = new StatusSuspendLambda(this.holder, continuation);
        statusSuspendLambda.value = obj;
        return statusSuspendLambda;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        // Only a null argument fits the expected type; anything else fails the cast.
        if (p0 == null) {
            ((StatusSuspendLambda) create(null, (Continuation) p1)).invokeSuspend(Unit.INSTANCE);
            throw null;
        }
        throw new ClassCastException();
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resumption is rethrown here before value is read.
        kotlin.ResultKt.throwOnFailure(obj);
        Object obj2 = this.value;
        if (obj2 == null) {
            // With a null value this throws KotlinNothingValueException, and any non-null value
            // reaches the ClassCastException below.
            throw new KotlinNothingValueException();
        }
        throw new ClassCastException();
    }
}
