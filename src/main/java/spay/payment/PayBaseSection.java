/*
 * Declares an abstract SectionBase subtype that adds no members itself.
 */
package spay.payment;

public abstract class PayBaseSection extends SectionBase {
}
