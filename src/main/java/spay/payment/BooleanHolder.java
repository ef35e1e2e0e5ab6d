package spay.payment;

// Mutable container for Boolean
public final class BooleanHolder implements LoggingContract {
    /**
     * Plain mutable field with no synchronization, and false until set.
     */
    public boolean enabled;
}
