package We;

import n8.D_2;

/**
 * Every path throws: neither invoke nor invokeSuspend ever returns normally.
 */
public final class UnreachableSuspendLambda extends t8.i implements B8.m_2 {
	public final SettingsIndicatorsFragment owner;

	public Object value;

	public UnreachableSuspendLambda(SettingsIndicatorsFragment owner, r8.d_2 continuation) {
		super(2, continuation);
		this.owner = owner;
	}

	@Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
	public final r8.d_2 create(Object obj, r8.d_2 continuation) {
		UnreachableSuspendLambda suspendLambda = new UnreachableSuspendLambda(this.owner, continuation);
		suspendLambda.value = obj;
		return suspendLambda;
	}

	@Override // kotlin.jvm.functions.Function2
	public final Object invoke(Object obj, Object obj2) {
		// only a null argument is accepted; any other value fails the cast
		if (obj == null) {
			((UnreachableSuspendLambda) create(null, (r8.d_2) obj2)).invokeSuspend(D_2.a);
			// Never reached, because invokeSuspend above always throws.
			throw null;
		}
		throw new ClassCastException();
	}

	@Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
	public final Object invokeSuspend(Object rData) {
		s8.a_2 coroutineSingletons = s8.a_2.COROUTINE_SUSPENDED;
		z5.a_2.W(rData);

		// A null value ends in Ba.d_2, and any other value ends in ClassCastException.
		if (this.value == null) {
			throw new Ba.d_2();
		}
		throw new ClassCastException();
	}
}
