/*
 * Suspend lambda that replaces a LogFileWriter's output file: it closes any open writer, creates a
 * text file in the app's external cache directory named from a base name and the current time, and
 * installs a BufferedWriter on it. Any failure is caught, logged under the FileLogger tag and
 * returned as a failure value instead of thrown. Unlike the sibling jobs, invoke returns the
 * body's own result rather than a fixed Unit.
 */
package app.launcher;

import app.ui.helpers.UiHelpers;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import kotlin.Result;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import ru.cyleno.vaglauncher.core.logger.Logger;

public final class CreateWriterJob extends SuspendLambda implements Function2<Object, Object, Object> {

    public Object scope;
    public final String fileName;
    public final LogFileWriter logger;

    public CreateWriterJob(LogFileWriter logFileWriter, String str, Continuation continuation) {
        super(2, continuation);
        this.logger = logFileWriter;
        this.fileName = str;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        CreateWriterJob job = new CreateWriterJob(this.logger, this.fileName, continuation);
        job.scope = value;
        return job;
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        return ((CreateWriterJob) create((CoroutineScope) value, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object outcome;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        UiHelpers.throwOnFailure(result);
        CoroutineScope coroutineScope = (CoroutineScope) this.scope;
        LogFileWriter logFileWriter = this.logger;
        String baseName = this.fileName;
        try {
            BufferedWriter bw = logFileWriter.writer;
            if (bw != null) {
                bw.close();
            }
            // Cleared before the new file is opened, so if opening fails the logger is left with
            // no writer rather than a closed one.
            logFileWriter.writer = null;
            StringBuilder sb = new StringBuilder();
            sb.append(baseName);
            sb.append('_');
            sb.append(System.currentTimeMillis());
            // For example, base name trace at 42 ms gives trace_42.txt; the millisecond stamp
            // keeps repeated calls from reusing one file.
            sb.append(".txt");

            // getExternalCacheDir can return null, and File then treats the name as a path
            // relative to the working directory.
            File file = new File(logFileWriter.appContext.getExternalCacheDir(), sb.toString());
            // FileWriter creates the file, or truncates it if it exists.
            logFileWriter.writer = new BufferedWriter(new FileWriter(file));

            outcome = Unit.INSTANCE;
        } catch (Throwable th) {
            outcome = UiHelpers.createFailure(th);
        }
        Logger logger = Logger.INSTANCE;
        // A non-null throwable means the try block failed; it is logged here, and outcome still
        // goes back to the caller.
        Throwable exceptionOrNull = UiHelpers.exceptionOrNull(outcome);
        if (exceptionOrNull != null) {
            logger.e("FileLogger", "Failed to create file writer", exceptionOrNull);
        }
        // The Result in its unboxed form (kotlin.Result.box-impl cannot be named from Java).
        return outcome;
    }
}
