/*
 * One shared RequestInterceptor instance; the class adds no members of its own.
 */
package spay.payment;

public final class DefaultInterceptor implements RequestInterceptor {
  public static final DefaultInterceptor instance = new DefaultInterceptor();
}
