/*
 * Resumption frame for the static RedirectActivity.processRedirect. invokeSuspend records the
 * resumed value, sets label's top bit to flag a resume, and calls processRedirect again with the
 * stored activity and this frame. savedActivity and themeResult are declared but not assigned in
 * this class.
 */
package spay.payment;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import spay.sdk.RedirectActivity;

public final class RedirectSuspendContinuation extends ContinuationImpl {
  public RedirectActivity savedActivity;

  public U.t2_2 themeResult;

  public Object result;
  
  public int label;
  
  public final RedirectActivity activity;
  
  public RedirectSuspendContinuation(RedirectActivity activity, ContinuationImpl continuation) {
    super(continuation);
    this.activity = activity;
  }
  
  @Override
  public final Object invokeSuspend(Object result) {
    this.result = result;
    this.label |= Integer.MIN_VALUE;
    return RedirectActivity.processRedirect(this.activity, this);
  }
}
