/*
 * A two-argument suspend lambda bound to a SettingsIndicatorsFragment in which every path ends in
 * an exception: invoke builds and runs a fresh copy only for a null first argument, and
 * invokeSuspend throws for any stored value.
 */
package We;

import kotlin.NoWhenBranchMatchedException;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class UnreachableSuspendLambda extends SuspendLambda implements Function2<Object, Object, Object> {
	public final SettingsIndicatorsFragment owner;

	public Object value;

	public UnreachableSuspendLambda(SettingsIndicatorsFragment owner, Continuation continuation) {
		super(2, continuation);
		this.owner = owner;
	}

	@Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
	public final Continuation create(Object obj, Continuation continuation) {
		// The copy keeps owner and carries the first argument into value, which invokeSuspend
		// inspects.
		UnreachableSuspendLambda suspendLambda = new UnreachableSuspendLambda(this.owner, continuation);
		suspendLambda.value = obj;
		return suspendLambda;
	}

	@Override // kotlin.jvm.functions.Function2
	public final Object invoke(Object obj, Object obj2) {
		// only a null argument is accepted; any other value fails the cast
		if (obj == null) {
			((UnreachableSuspendLambda) create(null, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
			// Reached only if invokeSuspend returns, and for the null value it was just given it
			// throws first.
			throw null;
		}
		throw new ClassCastException();
	}

	@Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
	public final Object invokeSuspend(Object rData) {
		CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
		// A failed Result passed in is rethrown here, before value is looked at.
		ResultKt.throwOnFailure(rData);

		// A null value ends in NoWhenBranchMatchedException, and any other value ends in ClassCastException.
		if (this.value == null) {
			throw new NoWhenBranchMatchedException();
		}
		throw new ClassCastException();
	}
}
