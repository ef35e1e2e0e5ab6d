/*
 * Holds one shared Defaults instance; the class has no other members.
 */
package spay.payment;

public final class Defaults {
  public static final Defaults instance = new Defaults();
}
