package spay.payment;

/**
 * AmountFormatter subtype holding the SpayConfig and SPayDataContract given at construction; it
 * declares no methods of its own.
 */
public final class SPayAnalytics extends AmountFormatter {
    public final SpayConfig config;
    public final SPayDataContract dataContract;

    public SPayAnalytics(SpayConfig config, SPayDataContract dataContract) {
        this.config = config;
        this.dataContract = dataContract;
    }
}
