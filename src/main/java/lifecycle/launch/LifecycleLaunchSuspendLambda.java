/*
 * A suspend lambda holding a lifecycle, a source and a block. When run, it gets a scope from the
 * lifecycle with n0_2.i, wraps source and block in an EmailEnterEffectHandler, and hands that
 * handler, inside an androidx.lifecycle.z_2, to V9.C_2.A on the scope. It then returns D_2.a
 * without suspending.
 */
package lifecycle.launch;

import V9.z_2;

import X9.y_2;

import androidx.lifecycle.B_2;
import androidx.lifecycle.G_2;
import androidx.lifecycle.n0_2;

import n8.D_2;

public final class LifecycleLaunchSuspendLambda extends t8.i implements kotlin.jvm.functions.Function2 {
	public final G_2 lifecycle;

	public final y_2 source;

	public final kotlin.jvm.functions.Function2 block;

	public LifecycleLaunchSuspendLambda(G_2 lifecycle, y_2 source, kotlin.jvm.functions.Function2 block, r8.d_2 continuation) {
		super(2, continuation);
		this.lifecycle = lifecycle;
		this.source = source;
		this.block = block;
	}

	@Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
	public final r8.d_2 create(Object obj, r8.d_2 continuation) {
		// The first argument is not kept; each copy shares the same lifecycle, source and block.
		return new LifecycleLaunchSuspendLambda(lifecycle, source, block, continuation);
	}

	@Override // kotlin.jvm.functions.Function2
	public final Object invoke(Object obj, Object obj2) {
		LifecycleLaunchSuspendLambda lambda = (LifecycleLaunchSuspendLambda) create((z_2) obj, (r8.d_2) obj2);
		D_2 unit = D_2.a;
		lambda.invokeSuspend(unit);
		return unit;
	}

	@Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
	public final Object invokeSuspend(Object obj) {
		s8.a_2 coroutineSingletons = s8.a_2.COROUTINE_SUSPENDED;
		z5.a_2.W(obj);
		B_2 scope = n0_2.i(lifecycle);
		EmailEnterEffectHandler handler = new EmailEnterEffectHandler(source, block, null);
		V9.C_2.A(scope, null, null, new androidx.lifecycle.z_2(scope, handler, null), 3);
		return D_2.a;
	}
}
