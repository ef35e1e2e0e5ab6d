/*
 * Four shared AmountFormatter instances for the loading, success, failure and empty payment
 * states, each built with no arguments.
 */
package spay.payment;

public final class PaymentState extends AmountFormatter {
  public static final PaymentState loading = new PaymentState();
  
  public static final PaymentState success = new PaymentState();
  
  public static final PaymentState failure = new PaymentState();
  
  public static final PaymentState empty = new PaymentState();
}
