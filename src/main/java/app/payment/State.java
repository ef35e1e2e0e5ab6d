/*
 * Marker interface for states such as IdleState, ErrorState and ValueState.
 */
package app.payment;

public interface State {
}
