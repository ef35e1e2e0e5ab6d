/*
 * One shared MarkerInterface2 implementation that declares no members of its own.
 */
package spay.payment;

public final class NoOpHandler implements MarkerInterface2 {
  public static final NoOpHandler instance = new NoOpHandler();
}
