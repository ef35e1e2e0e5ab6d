/*
 * Coroutine body run for each SettingsCarInfoScreenState: it takes the state's items and shows
 * them on the car info fragment. create binds the state to a fresh instance, and invoke runs that
 * instance at once and always returns Unit.
 */
package settings.carinfo;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import app.ui.helpers.UiHelpers;
import kotlin.jvm.functions.Function2;

public final class ListSyncCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Set by create; invokeSuspend casts it to SettingsCarInfoScreenState.
     */
    public Object state;
    public final CarInfoFragment fragment;

    public ListSyncCoroutine(CarInfoFragment carInfoFragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = carInfoFragment;
    }

    @Override // app.coroutine.impl.SuspendLambda
    public final Continuation create(Object obj, Continuation continuation) {
        ListSyncCoroutine coroutine = new ListSyncCoroutine(this.fragment, continuation);
        coroutine.state = obj;
        return coroutine;
    }

    @Override // functional.BiTransformer
    public final Object invoke(Object obj, Object obj2) {
        ListSyncCoroutine coroutine = (ListSyncCoroutine) create((SettingsCarInfoScreenState) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        // invokeSuspend here ends without suspending, so its result is not needed and Unit is
        // returned.
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override // app.coroutine.impl.SuspendLambda
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        UiHelpers.throwIfFailure(obj);
        List list = ((SettingsCarInfoScreenState) this.state).getItems();
        this.fragment.showItems(list);
        return Unit.INSTANCE;
    }
}
