/*
 * Resumption frame for LogFileWriter.writeLine, keeping a mutex, a tag and a data value across
 * suspensions; resuming sets the label's sign bit and re-enters writeLine with null and this
 * frame.
 */
package app.launcher;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlinx.coroutines.sync.Mutex;

public final class WriterStateContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public Mutex mutex;
    public String tag;
    public Object data;
    public final LogFileWriter logger;

    public WriterStateContinuation(LogFileWriter logFileWriter, ContinuationImpl continuation) {
        super(continuation);
        this.logger = logFileWriter;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.logger.writeLine(null, this);
    }
}
