/*
 * Suspend lambda that appends one line and a newline to a given BufferedWriter and flushes at
 * once, so the line leaves the buffer before the job returns. invoke creates a fresh instance with
 * the same writer and line, runs the body immediately and returns Unit. IO failures pass out
 * unchanged, as checked exceptions, through sneakyThrow.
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

public final class WriteLineJob extends SuspendLambda implements Function2<Object, Object, Object> {

    public final String line;
    /**
     * The job holds its own reference; if this writer is closed before the body runs, append
     * throws IOException.
     */
    public final BufferedWriter writer;

    public WriteLineJob(BufferedWriter bufferedWriter, String str, Continuation continuation) {
        super(2, continuation);
        this.writer = bufferedWriter;
        this.line = str;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new WriteLineJob(this.writer, this.line, continuation);
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        WriteLineJob thisLambda = (WriteLineJob) create((CoroutineScope) value, (Continuation) completion);
        Unit unit = Unit.INSTANCE;
        thisLambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        try {
            CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
            UiHelpers.throwOnFailure(result);
            // A null line is written as the text null, since Writer.append substitutes that for a
            // null CharSequence.
            this.writer.append((CharSequence) this.line).append('\n');
            this.writer.flush();
            return Unit.INSTANCE;
        } catch (Throwable throwable) {
            // sneakyThrow never returns normally; the throw only ends this path for the compiler.
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
