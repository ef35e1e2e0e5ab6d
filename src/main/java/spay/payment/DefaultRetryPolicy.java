package spay.payment;

/**
 * Empty SectionBase subclass, shared through the static INSTANCE.
 */
public final class DefaultRetryPolicy extends SectionBase {
    public static final DefaultRetryPolicy INSTANCE = new DefaultRetryPolicy();
}
