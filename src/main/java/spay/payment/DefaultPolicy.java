/*
 * One shared SectionBase instance that also carries Marker and adds no members.
 */
package spay.payment;

public final class DefaultPolicy extends SectionBase implements Marker {
  public static final DefaultPolicy instance = new DefaultPolicy();
}
