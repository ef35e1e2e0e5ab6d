/*
 * Collects a Preference holding a Boolean and copies it into the owner's dashboardSent flag. When
 * the flag ends up false, the owner's lastTrackInfo is cleared as well. invoke runs the body at
 * once and returns Unit.
 */
package app.launcher2;

import app.coroutine.Preference;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class LockFlowCollector extends SuspendLambda implements Function2<Object, Object, Object> {
   public Object value;
   public final MediaSessionDataSource owner;

   public LockFlowCollector(MediaSessionDataSource owner, Continuation completion) {
      super(2, completion);
      this.owner = owner;
   }

   @Override
   public final Continuation create(Object value, Continuation completion) {
      LockFlowCollector collector = new LockFlowCollector(this.owner, completion);
      collector.value = value;
      return collector;
   }

   @Override
   public final Object invoke(Object value, Object completion) {
      // The value must be a Preference; anything else fails on this cast with a
      // ClassCastException.
      LockFlowCollector collector = (LockFlowCollector)this.create((Preference)value, (Continuation)completion);
      Unit unit = Unit.INSTANCE;
      collector.invokeSuspend(unit);
      return unit;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      ResultKt.throwOnFailure(result);
      Preference preference = (Preference)this.value;
      MediaSessionDataSource source = this.owner;
      Boolean enabled = (Boolean)preference.getValue();
      // A null preference value counts as false. Example: getValue() returns null, so
      // dashboardSent becomes false and the branch below clears lastTrackInfo.
      source.dashboardSent = enabled != null ? enabled.booleanValue() : false;
      // Reads the field just written, so the stored track info is dropped whenever the flag is
      // off.
      if (!this.owner.dashboardSent) {
         this.owner.lastTrackInfo = null;
      }

      return Unit.INSTANCE;
   }
}
