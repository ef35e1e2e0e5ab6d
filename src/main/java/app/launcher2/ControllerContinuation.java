/*
 * Continuation for MediaSessionDataSource.sendTrackInfoToDashboard. On resume it stores the result
 * in pending, sets the top bit of stateBits and calls that method again, passing itself.
 */
package app.launcher2;

public final class ControllerContinuation extends t8.c_2 {
   public MediaSessionDataSource dataSource;
   public final MediaSessionDataSource owner;
   public Object pending;
   public int stateBits;

   public ControllerContinuation(MediaSessionDataSource owner, t8.c_2 completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.pending = result;
      this.stateBits |= Integer.MIN_VALUE;
      return MediaSessionDataSource.sendTrackInfoToDashboard(this.owner, this);
   }
}
