/*
 * State case with no fields, so only its type distinguishes it.
 */
package app.payment;

public final class IdleState implements State {
}
