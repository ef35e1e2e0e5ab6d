/*
 * Coroutine lambda that takes each SettingsStyleScreenState it is invoked with and hands that
 * state's UI items to the owning SettingsFragment's showItems. invoke builds a fresh copy through
 * create, which stores the value in state, and then runs the body directly with Unit. The body
 * never suspends and always returns Unit.
 */
package app.carselection;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

public final class ItemListLambda extends t8.i implements Function2<Object, Object, Object> {

	public final SettingsFragment owner;
	public Object state;

	public ItemListLambda(SettingsFragment owner, Continuation completion) {
		super(2, completion);
		this.owner = owner;
	}

	@Override
	public final Continuation create(Object value, Continuation completion) {
		ItemListLambda lambda = new ItemListLambda(owner, completion);
		lambda.state = value;
		return lambda;
	}

	@Override
	public final Object invoke(Object value, Object completion) {
		// Because of this cast, any value that is not a SettingsStyleScreenState fails here with a
		// ClassCastException.
		ItemListLambda lambda = (ItemListLambda) create((SettingsStyleScreenState) value, (Continuation) completion);
		Unit unit = Unit.INSTANCE;
		lambda.invokeSuspend(unit);
		return unit;
	}

	@Override
	public final Object invokeSuspend(Object result) {
		kotlin.coroutines.intrinsics.CoroutineSingletons coroutinesingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
		kotlin.ResultKt.throwOnFailure(result);
		List items = ((SettingsStyleScreenState) state).getUiItems();
		owner.showItems(items);
		return Unit.INSTANCE;
	}
}
