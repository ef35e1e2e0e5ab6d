/*
 * Continuation for ExternalStorageManager.clearExpired. On resume it stores the result, sets the
 * top bit of stateBits and calls clearExpired again with 0L and itself. The delay field is not
 * read here.
 */
package app.launcher2;

public final class TimedContinuation extends t8.c_2 {
   public long delay;
   public final ExternalStorageManager owner;
   public Object pending;
   public int stateBits;

   public TimedContinuation(ExternalStorageManager owner, t8.c_2 completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.pending = result;
      this.stateBits |= Integer.MIN_VALUE;
      return this.owner.clearExpired(0L, this);
   }
}
