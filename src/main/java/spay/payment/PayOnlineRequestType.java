/*
 * Pay-online request event kinds, each carrying the fixed string that getValue returns for
 * NamedEvent; for example, RQ_PAY_ONLINE gives "RQPayOnline".
 */
package spay.payment;

public enum PayOnlineRequestType implements NamedEvent {
  RQ_PAY_ONLINE("RQPayOnline"),
  RQ_GOOD_PAY_ONLINE("RQGoodPayOnline"),
  RQ_FAIL_PAY_ONLINE("RQFailPayOnline");
  
  public final String value;
  
  PayOnlineRequestType(String value) {
    this.value = value;
  }
  
  @Override
  public final String getValue() {
    return this.value;
  }
}
