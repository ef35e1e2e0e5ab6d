package app.carselection;

import java.util.List;

import app.list.BaseListFragment;
import n8.D_2;

/**
 * Suspend lambda of two arguments that pushes the uiItems of each SettingsScreenState to the
 * owner's list.
 */
public final class ItemListLambda extends t8.i implements B8.m_2 {

	public final SettingsFragment owner;
	public Object state;

	public ItemListLambda(SettingsFragment owner, r8.d_2 completion) {
		super(2, completion);
		this.owner = owner;
	}

	@Override
	public final r8.d_2 create(Object value, r8.d_2 completion) {
		ItemListLambda lambda = new ItemListLambda(owner, completion);
		lambda.state = value;
		return lambda;
	}

	@Override
	public final Object invoke(Object value, Object completion) {
		// The body runs directly, and unit is always returned whatever invokeSuspend yields.
		ItemListLambda lambda = (ItemListLambda) create((SettingsScreenState) value, (r8.d_2) completion);
		D_2 unit = D_2.a;
		lambda.invokeSuspend(unit);
		return unit;
	}

	@Override
	public final Object invokeSuspend(Object result) {
		s8.a_2 coroutinesingletons = s8.a_2.COROUTINE_SUSPENDED;
		z5.a_2.W(result);
		// state is set only by create; a value that is not a SettingsScreenState fails this cast.
		List items = ((SettingsScreenState) state).uiItems;
		BaseListFragment.access$showItems(owner, items);
		return D_2.a;
	}
}
