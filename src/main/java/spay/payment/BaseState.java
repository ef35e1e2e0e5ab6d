/*
 * Abstract base with no members, extended by the IdleState and EmptyState singletons.
 */
package spay.payment;

public abstract class BaseState {}
