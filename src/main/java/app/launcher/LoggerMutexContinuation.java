/*
 * Resumption frame for LogFileWriter.flush, keeping a mutex and a data value across suspensions;
 * invokeSuspend sets the label's sign bit to mark a resumption and re-enters flush with this
 * frame.
 */
package app.launcher;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlinx.coroutines.sync.Mutex;

public final class LoggerMutexContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public Mutex mutex;
    public Object data;
    public final LogFileWriter logger;

    public LoggerMutexContinuation(LogFileWriter logFileWriter, ContinuationImpl continuation) {
        super(continuation);
        this.logger = logFileWriter;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.logger.flush(this);
    }
}
