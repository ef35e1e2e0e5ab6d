package spay.payment;

/**
 * Subclasses supply the PaymentTitleText returned by getText() (the loading text shown).
 */
public abstract class CallConnectAction {
    public abstract PaymentTitleText getText();
}
