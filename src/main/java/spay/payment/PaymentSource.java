package spay.payment;

/**
 * Declares no members; ScreenFactory casts provider values to this type.
 */
public interface PaymentSource {}
