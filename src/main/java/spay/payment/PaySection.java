/*
 * Passes machine, data contract and reducer unchanged to PaySectionBase, adding nothing else.
 */
package spay.payment;

public final class PaySection extends PaySectionBase {
    public PaySection(PaymentMachine machine, SPayDataContract dataContract, SPaySdkReducer reducer) {
        super(machine, dataContract, reducer);
    }
}
