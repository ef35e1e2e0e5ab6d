/*
 * Coroutine body that takes a list emitted to it and hands it to the owning
 * VehicleSettingsFragment for display. invoke makes a fresh instance bound to that list through
 * create and runs it at once. invokeSuspend rethrows a failed resume result, then calls showItems
 * with the stored list and returns Unit without suspending.
 */
package app.canbus.settings;

import java.util.List;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.Unit;
import app.ui.helpers.UiHelpers;

import kotlin.jvm.functions.Function2;

public final class ListCollectCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final VehicleSettingsFragment owner;
    /**
     * The list this instance works on. It is set only by create, so an instance made by the
     * constructor alone holds null here.
     */
    public Object value;

    public ListCollectCoroutine(VehicleSettingsFragment vehicleSettingsFragment, Continuation continuation) {
        super(2, continuation);
        this.owner = vehicleSettingsFragment;
    }

    @Override  // app.coroutine.context.SuspendLambda
    public final Continuation create(Object pair, Continuation continuation) {
        ListCollectCoroutine listCollectCoroutine = new ListCollectCoroutine(this.owner, continuation);
        listCollectCoroutine.value = pair;
        return listCollectCoroutine;
    }

    @Override  // functional.BiTransformer
    public final Object invoke(Object pair, Object continuation) {
        ListCollectCoroutine settingsViewModel =
                (ListCollectCoroutine)this.create(((List) pair), ((Continuation) continuation));
        Unit obj = Unit.INSTANCE;
        settingsViewModel.invokeSuspend(obj);
        return obj;
    }

    @Override  // app.coroutine.context.SuspendLambda
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;

        // A failure carried into the resume is thrown before any list reaches the fragment.
        UiHelpers.throwIfFailure(obj);

        owner.showItems((List)this.value);
        return Unit.INSTANCE;
    }
}
