/*
 * Continuation for CanFrameCollector.a. On resume it stores the result, sets the top bit of
 * stateBits and calls a again with null and itself.
 */
package app.state2;

public final class ResumableCheck extends t8.c_2 {
   public Y9.i flow;
   public final CanFrameCollector store;
   public Object result;
   public int stateBits;

   public ResumableCheck(CanFrameCollector store, r8.d_2 completion) {
      this.store = store;
      super(completion);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.stateBits |= Integer.MIN_VALUE;
      return this.store.a(null, this);
   }
}
