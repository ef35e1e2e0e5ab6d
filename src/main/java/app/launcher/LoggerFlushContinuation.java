/*
 * Resumption frame for LogFileWriter.startLogFile, keeping a mutex, a tag and a data value across
 * suspensions; invokeSuspend flags the frame as resumed and re-enters startLogFile with null and
 * this frame.
 */
package app.launcher;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlinx.coroutines.sync.Mutex;

public final class LoggerFlushContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public Mutex mutex;
    public String tag;
    public Object data;
    public final LogFileWriter logger;

    public LoggerFlushContinuation(LogFileWriter logFileWriter, ContinuationImpl continuation) {
        super(continuation);
        this.logger = logFileWriter;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.logger.startLogFile(null, this);
    }
}
