/*
 * Resumption frame for a on a Fc.l_2 owner. The resumed value lands in result, label gets its top
 * bit set to flag a resume, and a is called again with null and this frame.
 */
package spay.payment;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FlowSuspendContinuation extends ContinuationImpl {
  public Object result;
  
  public int label;
  
  public final Fc.l_2 owner;
  
  public FlowSuspendContinuation(Fc.l_2 owner, Continuation continuation) {
    super(continuation);
    this.owner = owner;
  }
  
  @Override
  public final Object invokeSuspend(Object result) {
    this.result = result;
    this.label |= Integer.MIN_VALUE;
    return this.owner.a(null, this);
  }
}
