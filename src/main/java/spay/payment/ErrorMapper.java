/*
 * Provides a shared ErrorMapper instance that adds no behaviour of its own.
 */
package spay.payment;

public final class ErrorMapper implements MarkerInterface2 {
    public static final ErrorMapper INSTANCE = new ErrorMapper();
}
