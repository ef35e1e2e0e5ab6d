/*
 * Runs as a coroutine body that pushes each SettingsAppWarningsScreenState it receives into the
 * fragment's list. invoke makes a fresh instance through create that holds the state, then runs
 * invokeSuspend once with Unit. The body never suspends and always returns Unit.
 */
package app.fragments;

import app.list.BaseListFragment;
import app.ui.helpers.UiHelpers;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class FlowObserverCoroutine extends SuspendLambda implements Function2 {
    public Object value;
    public final SettingsAppWarningsFragment fragment;

    public FlowObserverCoroutine(SettingsAppWarningsFragment settingsAppWarningsFragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = settingsAppWarningsFragment;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        FlowObserverCoroutine flowObserverCoroutine = new FlowObserverCoroutine(this.fragment, continuation);
        flowObserverCoroutine.value = value;
        return flowObserverCoroutine;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // The first argument must be a SettingsAppWarningsScreenState, or the cast fails before
        // any work is done. A new instance is used for each call, so the value from one call never
        // carries into another.
        FlowObserverCoroutine flowObserverCoroutine = (FlowObserverCoroutine) create((SettingsAppWarningsScreenState) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        flowObserverCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the resumed result is a failure, so showItems runs only on a normal resume.
        UiHelpers.throwIfFailure(obj);
        SettingsAppWarningsScreenState settingsAppWarningsScreenState = (SettingsAppWarningsScreenState) this.value;
        SettingsAppWarningsFragment settingsAppWarningsFragment = this.fragment;
        BaseListFragment.showItems(settingsAppWarningsFragment, settingsAppWarningsScreenState.uiItems);
        return Unit.INSTANCE;
    }
}
