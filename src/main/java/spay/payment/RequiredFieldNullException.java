/*
 * IllegalStateException that names the null response field; for example, fieldName "amount" gives
 * the message "Required field is null at the response amount".
 */
package spay.payment;

public final class RequiredFieldNullException extends IllegalStateException {
  public final String fieldName;
  
  public RequiredFieldNullException(String fieldName) {
    super("Required field is null at the response ".concat(fieldName));
    this.fieldName = fieldName;
  }
}
