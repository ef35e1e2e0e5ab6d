/*
 * Resume state for PaymentViewModel.process. On resumption, result receives the delivered value,
 * label is flagged, and process is called again with this object.
 */
package spay.payment;

public final class PaymentViewModelProcessContinuation extends t8.c_2 {
    /**
     * Not assigned in this class.
     */
    public PaymentViewModel savedViewModel;
    public Object result;
    public int label;
    public final PaymentViewModel viewModel;

    public PaymentViewModelProcessContinuation(PaymentViewModel paymentViewModel, t8.c_2 completion) {
        super(completion);
        this.viewModel = paymentViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // sign bit tells the callee that this is a resumption
        this.label |= Integer.MIN_VALUE;
        return this.viewModel.process(this);
    }
}
