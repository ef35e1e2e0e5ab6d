/*
 * Continuation for a suspend call into CardFlowMapper.emit. On resume it saves the value in
 * result, flags label and re-enters emit.
 */
package app.dashboard2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import spay.payment.CardFlowMapper;

public final class ValidateCardContinuation extends ContinuationImpl {
   public Object result;
   public int label;
   public final CardFlowMapper api;

   public ValidateCardContinuation(CardFlowMapper cardFlowMapper, Continuation continuation) {
      super(continuation);
      api = cardFlowMapper;
   }

   public final Object invokeSuspend(Object obj) {
      result = obj;
      // sign bit marks this continuation as being resumed
      label = label | Integer.MIN_VALUE;
      // The call passes null and this continuation. A label of 1 is handed on as 0x80000001.
      return api.emit(null, this);
   }
}
