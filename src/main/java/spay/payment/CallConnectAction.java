package spay.payment;

/**
 * Subclasses supply the PaymentTitleText returned by title().
 */
public abstract class CallConnectAction {
    public abstract PaymentTitleText title();
}
