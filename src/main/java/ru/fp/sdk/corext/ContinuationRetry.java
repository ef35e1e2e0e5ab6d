package ru.fp.sdk.corext;

/**
 * Suspend state for ReportSender.send, keeping the sender across suspension.
 */
public final class ContinuationRetry extends t8.c_2 {
    public final ReportSender sender;
    public int label;
    public ReportSender savedSender;
    public Object result;

    public ContinuationRetry(ReportSender reportSender, t8.c_2 completion) {
        super(completion);
        this.sender = reportSender;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks a resume so send continues at the saved label.
        this.label |= Integer.MIN_VALUE;
        return this.sender.send(null, this);
    }
}
