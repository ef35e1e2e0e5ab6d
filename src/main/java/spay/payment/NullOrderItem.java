/*
 * One shared CardInfo instance that adds no fields or methods of its own.
 */
package spay.payment;

public final class NullOrderItem extends CardInfo {
  public static final NullOrderItem instance = new NullOrderItem();
}
