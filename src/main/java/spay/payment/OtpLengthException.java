/*
 * IllegalStateException whose shared instance asks for the OTP view's length to be specified; its
 * stack trace is captured when the class loads.
 */
package spay.payment;

public final class OtpLengthException extends IllegalStateException {
  public static final OtpLengthException instance = new OtpLengthException("Please specify the length of the otp view");
  
  public OtpLengthException(String message) {
    super(message);
  }
}
