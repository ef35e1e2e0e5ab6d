/*
 * Resumption frame for WalletService.confirm. On resume it keeps the incoming value in result,
 * sets label's top bit to flag a resume, and re-enters confirm on repository with a null first
 * argument and this frame.
 */
package spay.payment;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import spay.sdk.domain.model.request.ConfirmOtpRequestBody;

public final class ConfirmOtpSuspend extends ContinuationImpl {
  /**
   * savedRepository and request are only declared here; this class never assigns them.
   */
  public WalletService savedRepository;

  public ConfirmOtpRequestBody request;
  
  public Object result;
  
  public int label;
  
  public final WalletService repository;
  
  public ConfirmOtpSuspend(WalletService repository, ContinuationImpl continuation) {
    super(continuation);
    this.repository = repository;
  }
  
  @Override
  public final Object invokeSuspend(Object result) {
    this.result = result;
    this.label |= Integer.MIN_VALUE;
    return this.repository.confirm(null, this);
  }
}
