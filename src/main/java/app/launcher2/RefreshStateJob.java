package app.launcher2;

import n8.D_2;

public final class RefreshStateJob extends t8.i implements B8.m_2 {
   public final MediaSessionDataSource owner;

   public RefreshStateJob(MediaSessionDataSource owner, r8.d_2 completion) {
      this.owner = owner;
      super(2, completion);
   }

   @Override
   public final r8.d_2 create(Object scope, r8.d_2 completion) {
      return new RefreshStateJob(this.owner, completion);
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      RefreshStateJob job = (RefreshStateJob)this.create((V9.z_2)scope, (r8.d_2)completion);
      D_2 unit = D_2.a;
      job.invokeSuspend(unit);
      // invokeSuspend never suspends here, so dropping its result loses nothing and unit is
      // returned.
      return unit;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      s8.a_2 suspended = s8.a_2.COROUTINE_SUSPENDED;
      z5.a_2.W(result);
      // MediaCallback starts this when the playback state changes.
      MediaSessionDataSource.refreshSessions(this.owner);
      return D_2.a;
   }
}
