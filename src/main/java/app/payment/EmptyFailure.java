/*
 * Stateless CanTraceRunningState case, shared through its single INSTANCE.
 */
package app.payment;

public final class EmptyFailure implements CanTraceRunningState {
    public static final EmptyFailure INSTANCE = new EmptyFailure();
}
