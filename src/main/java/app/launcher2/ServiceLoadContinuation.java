/*
 * Continuation for InstalledAppsRepository.refresh. On resume it stores the result, sets the top
 * bit of stateBits and calls refresh again with itself; service is left for refresh to fill.
 */
package app.launcher2;

public final class ServiceLoadContinuation extends t8.c_2 {
   public final InstalledAppsRepository owner;
   public InstalledAppsRepository service;
   public Object pending;
   public int stateBits;

   public ServiceLoadContinuation(InstalledAppsRepository owner, t8.c_2 completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.pending = result;
      this.stateBits |= Integer.MIN_VALUE;
      return this.owner.refresh(this);
   }
}
