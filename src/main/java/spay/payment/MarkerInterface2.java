/*
 * An empty interface: implementing types gain a tag and no obligations.
 */
package spay.payment;

public interface MarkerInterface2 {
}
