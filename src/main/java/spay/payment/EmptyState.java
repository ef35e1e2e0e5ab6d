package spay.payment;

public final class EmptyState extends BaseState {
  /**
   * One shared instance; the class declares no state of its own.
   */
  public static final EmptyState instance = new EmptyState();
}
