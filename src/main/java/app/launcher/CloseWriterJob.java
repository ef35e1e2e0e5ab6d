/*
 * Suspend lambda that closes a LogFileWriter's current BufferedWriter, if one is open, and clears
 * the writer field so later writes find no open file. invoke creates a fresh instance bound to the
 * same logger and runs the body at once; there is no suspension point, and the result is Unit.
 * Checked exceptions thrown by close pass out unchanged through sneakyThrow.
 */
package app.launcher;

import app.ui.helpers.UiHelpers;
import java.io.BufferedWriter;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class CloseWriterJob extends SuspendLambda implements Function2<Object, Object, Object> {

    public final LogFileWriter logger;

    public CloseWriterJob(LogFileWriter logFileWriter, Continuation continuation) {
        super(2, continuation);
        this.logger = logFileWriter;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new CloseWriterJob(this.logger, continuation);
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        CloseWriterJob thisLambda = (CloseWriterJob) create((CoroutineScope) value, (Continuation) completion);
        Unit unit = Unit.INSTANCE;
        thisLambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        try {
            CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
            UiHelpers.throwOnFailure(result);
            LogFileWriter logFileWriter = this.logger;
            BufferedWriter bufferedWriter = logFileWriter.writer;
            if (bufferedWriter != null) {
                bufferedWriter.close();
            }
            // Cleared even when the writer was already null; if close throws, this line is skipped
            // and the field still holds the closed writer.
            logFileWriter.writer = null;
            logFileWriter.getClass();
            return Unit.INSTANCE;
        } catch (Throwable throwable) {
            // sneakyThrow never returns normally; the throw keyword only tells the compiler that
            // this path ends here.
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
