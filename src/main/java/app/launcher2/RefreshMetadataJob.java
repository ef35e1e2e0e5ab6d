/*
 * Coroutine job that calls MediaSessionDataSource.refreshSessions with its owner and does nothing
 * more. invoke builds a fresh instance through create, runs its body once and returns D_2.a, the
 * same value the body returns.
 */
package app.launcher2;

import n8.D_2;

public final class RefreshMetadataJob extends t8.i implements kotlin.jvm.functions.Function2 {
   public final MediaSessionDataSource owner;

   public RefreshMetadataJob(MediaSessionDataSource owner, r8.d_2 completion) {
      super(2, completion);
      this.owner = owner;
   }

   @Override
   public final r8.d_2 create(Object scope, r8.d_2 completion) {
      // Only the owner is carried over; the scope argument is not kept.
      return new RefreshMetadataJob(this.owner, completion);
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      RefreshMetadataJob job = (RefreshMetadataJob)this.create((V9.z_2)scope, (r8.d_2)completion);
      D_2 unit = D_2.a;
      job.invokeSuspend(unit);
      return unit;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      s8.a_2 suspended = s8.a_2.COROUTINE_SUSPENDED;
      z5.a_2.W(result);
      MediaSessionDataSource.refreshSessions(this.owner);
      return D_2.a;
   }
}
