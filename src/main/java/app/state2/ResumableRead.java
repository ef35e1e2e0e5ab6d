/*
 * Continuation for CanFrameCollector.a. It keeps the resume value in result, sets the top bit of
 * stateBits and re-enters a with null and itself.
 */
package app.state2;

public final class ResumableRead extends t8.c_2 {
   public final CanFrameCollector store;
   public Object result;
   public int stateBits;

   public ResumableRead(CanFrameCollector store, r8.d_2 completion) {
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
