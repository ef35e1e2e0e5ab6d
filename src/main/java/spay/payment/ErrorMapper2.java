/*
 * One shared instance of a SectionBase subclass that declares no members.
 */
package spay.payment;

public final class ErrorMapper2 extends SectionBase {
  public static final ErrorMapper2 instance = new ErrorMapper2();
}
