/*
 * One shared BaseState instance that declares no fields or methods.
 */
package spay.payment;

public final class IdleState extends BaseState {
  public static final IdleState instance = new IdleState();
}
