package ru.fp.sdk.corext;

/**
 * Suspend state for LoggerCore.send, keeping the logger across suspension.
 */
public final class ContinuationDispatch extends t8.c_2 {
    public final LoggerCore logger;
    public LoggerCore savedLogger;
    public Object result;
    public int label;

    public ContinuationDispatch(LoggerCore loggerCore, r8.d_2 completion) {
        super(completion);
        this.logger = loggerCore;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks a resume so send continues at the saved label.
        this.label |= Integer.MIN_VALUE;
        return this.logger.send(null, false, this);
    }
}
