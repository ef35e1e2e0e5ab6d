/*
 * IllegalStateException whose shared instance reports an unpredictable stage; that instance's
 * stack trace is captured when the class loads.
 */
package spay.payment;

public final class UnpredictableStageException extends IllegalStateException {
  public static final UnpredictableStageException instance = new UnpredictableStageException("Unpredictable stage");
  
  public UnpredictableStageException(String message) {
    super(message);
  }
}
