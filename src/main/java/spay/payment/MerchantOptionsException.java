/*
 * IllegalArgumentException whose shared instance reports null merchant options; its stack trace is
 * captured when the class loads.
 */
package spay.payment;

public final class MerchantOptionsException extends IllegalArgumentException {
  public static final MerchantOptionsException instance = new MerchantOptionsException("Merchant Options is null");
  
  public MerchantOptionsException(String message) {
    super(message);
  }
}
