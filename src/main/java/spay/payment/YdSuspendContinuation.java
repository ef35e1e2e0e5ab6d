/*
 * Resumption frame for the static YdUseCase.process. It stores the resumed value, sets label's top
 * bit to flag a resume, and calls process with owner, two null arguments and this frame.
 */
package spay.payment;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class YdSuspendContinuation extends ContinuationImpl {
  public YdUseCase savedYd;
  
  public Object result;
  
  public int label;
  
  public final YdUseCase owner;
  
  public YdSuspendContinuation(YdUseCase owner, ContinuationImpl continuation) {
    super(continuation);
    this.owner = owner;
  }
  
  @Override
  public final Object invokeSuspend(Object result) {
    this.result = result;
    this.label |= Integer.MIN_VALUE;
    return YdUseCase.process(this.owner, null, null, this);
  }
}
