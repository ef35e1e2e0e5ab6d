package app.payment;

/**
 * Marker interface grouping failure cases such as MessageFailure and ThrowableFailure.
 */
public interface Failure2 {
}
