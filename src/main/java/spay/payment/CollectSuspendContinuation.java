/*
 * Resumption frame for FlowSource.collect. invokeSuspend stores the resumed value in result, sets
 * label's top bit to flag a resume, and calls collect again with this frame, so the call continues
 * from its saved label.
 */
package spay.payment;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class CollectSuspendContinuation extends ContinuationImpl {
  public ea.c_2 value;

  public Object result;
  
  public int label;
  
  public final FlowSource collector;
  
  public CollectSuspendContinuation(FlowSource collector, ContinuationImpl continuation) {
    super(continuation);
    this.collector = collector;
  }
  
  @Override
  public final Object invokeSuspend(Object result) {
    this.result = result;
    this.label |= Integer.MIN_VALUE;
    return this.collector.collect(this);
  }
}
