package spay.payment;

/**
 * The two payment-tool choices, each carrying a fixed string that getValue returns for NamedEvent.
 */
public enum PayMethod implements NamedEvent {
    TOOL_PAY_WITH_CARDS("ToolPayWithCards"),
    TOOL_PAY_WITH_PAYMENT_ACCOUNT("ToolPayWithPaymentAccount");

    public final String value;

    PayMethod(String value) {
        this.value = value;
    }

    @Override
    public final String getValue() {
        return this.value;
    }
}
