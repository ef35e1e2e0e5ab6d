/*
 * One shared PayBaseSection subclass instance that adds no fields or methods.
 */
package spay.payment;

public final class NoOpLogger extends PayBaseSection {
  public static final NoOpLogger instance = new NoOpLogger();
}
