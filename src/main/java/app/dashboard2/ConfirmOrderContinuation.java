/*
 * Continuation for a suspend call into FileWriter2.write. On resume it stores the value in result,
 * sets the sign bit of label and re-enters write with null and itself.
 */
package app.dashboard2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ConfirmOrderContinuation extends ContinuationImpl {
   public Object result;
   public int label;
   public final FileWriter2 store;

   public ConfirmOrderContinuation(FileWriter2 dataStore, Continuation continuation) {
      super(continuation);
      store = dataStore;
   }

   public final Object invokeSuspend(Object obj) {
      result = obj;
      // sign bit marks this continuation as being resumed
      label = label | Integer.MIN_VALUE;
      // Only the continuation carries state; the first argument is always null here.
      return store.write(null, this);
   }
}
