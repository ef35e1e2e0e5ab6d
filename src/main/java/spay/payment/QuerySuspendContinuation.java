/*
 * Resumption frame for CardRepository.fetch. invokeSuspend records the resumed value, sets label's
 * top bit to flag a resume, and re-enters fetch on query with a null first argument and this
 * frame. savedQuery and savedResult are only declared here.
 */
package spay.payment;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class QuerySuspendContinuation extends ContinuationImpl {
  public CardRepository savedQuery;
  
  public CardRepository savedResult;
  
  public Object result;
  
  public int label;
  
  public final CardRepository query;
  
  public QuerySuspendContinuation(CardRepository query, ContinuationImpl continuation) {
    super(continuation);
    this.query = query;
  }
  
  @Override
  public final Object invokeSuspend(Object result) {
    this.result = result;
    this.label |= Integer.MIN_VALUE;
    return this.query.fetch(null, this);
  }
}
