/*
 * Resumption frame for SPayUseCase.execute. The resumed value is kept in result, label's top bit
 * is set to flag a resume, and execute runs again on owner with a null argument and this frame.
 */
package spay.payment;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class UdSuspendContinuation extends ContinuationImpl {
  public SPayUseCase savedOwner;
  
  public Object result;
  
  public int label;
  
  public final SPayUseCase owner;
  
  public UdSuspendContinuation(SPayUseCase owner, ContinuationImpl continuation) {
    super(continuation);
    this.owner = owner;
  }
  
  @Override
  public final Object invokeSuspend(Object result) {
    this.result = result;
    this.label |= Integer.MIN_VALUE;
    return this.owner.execute(null, this);
  }
}
