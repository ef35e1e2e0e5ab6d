package app.launcher2;

import app.coroutine.Preference;

import n8.D_2;

public final class LockFlowCollector extends t8.i implements B8.m_2 {
   public Object value;
   public final MediaSessionDataSource owner;

   public LockFlowCollector(MediaSessionDataSource owner, r8.d_2 completion) {
      this.owner = owner;
      super(2, completion);
   }

   @Override
   public final r8.d_2 create(Object value, r8.d_2 completion) {
      LockFlowCollector collector = new LockFlowCollector(this.owner, completion);
      collector.value = value;
      return collector;
   }

   @Override
   public final Object invoke(Object value, Object completion) {
      LockFlowCollector collector = (LockFlowCollector)this.create((Preference)value, (r8.d_2)completion);
      D_2 unit = D_2.a;
      collector.invokeSuspend(unit);
      return unit;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      s8.a_2 suspended = s8.a_2.COROUTINE_SUSPENDED;
      z5.a_2.W(result);
      Preference preference = (Preference)this.value;
      MediaSessionDataSource source = this.owner;
      Boolean enabled = (Boolean)preference.getValue();
      // A null preference value counts as disabled.
      source.dashboardSent = enabled != null ? enabled.booleanValue() : false;
      // Disabling clears lastTrackInfo, so re-enabling starts with no stored track.
      if (!this.owner.dashboardSent) {
         this.owner.lastTrackInfo = null;
      }

      return D_2.a;
   }
}
