/*
 * Resumption frame for CardFlowMapper.emit. The resumed value goes into result, label gets its top
 * bit set to flag a resume, and emit is re-entered on owner with a null value and this frame.
 */
package spay.payment;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class VfSuspendContinuation extends ContinuationImpl {
  public Object result;
  
  public int label;
  
  public final CardFlowMapper owner;
  
  public VfSuspendContinuation(CardFlowMapper owner, Continuation continuation) {
    super(continuation);
    this.owner = owner;
  }
  
  @Override
  public final Object invokeSuspend(Object result) {
    this.result = result;
    this.label |= Integer.MIN_VALUE;
    return this.owner.emit(null, this);
  }
}
