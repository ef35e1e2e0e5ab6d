/*
 * Handles uncaught exceptions by logging the error, running CrashLogger on the crashing thread,
 * and then handing the exception to the previously installed handler. If there was no previous
 * handler, it kills the process instead.
 */
package app.di;

import app.concurrency.CoroutineUtils;

import ru.cyleno.vaglauncher.VagComfortableApp;
import ru.cyleno.vaglauncher.core.logger.Logger;

public final class CrashHandler implements Thread.UncaughtExceptionHandler {
    public final Thread.UncaughtExceptionHandler defaultHandler;
    public final VagComfortableApp app;

    public CrashHandler(Thread.UncaughtExceptionHandler uncaughtExceptionHandler, VagComfortableApp vagComfortableApp) {
        this.defaultHandler = uncaughtExceptionHandler;
        this.app = vagComfortableApp;
    }

    @Override
    public final void uncaughtException(Thread thread, Throwable ex) {
        int initFlag = VagComfortableApp.initFlag;
        Logger logger = Logger.INSTANCE;
        String message = ex.getMessage();
        // Throwable.getMessage may return null, so the log line gets an empty message in that
        // case.
        if (message == null) {
            message = "";
        }
        logger.e("App", message, ex);
        // Placed before the handoff below, so CrashLogger is run before the previous handler or
        // killProcess is reached.
        CoroutineUtils.runBlocking(new CrashLogger(this.app, thread, ex));
        Thread.UncaughtExceptionHandler uncaughtExceptionHandler = this.defaultHandler;
        // With no previous handler, the process kills itself rather than returning from the crash.
        if (uncaughtExceptionHandler == null) {
            android.os.Process.killProcess(android.os.Process.myPid());
        } else {
            uncaughtExceptionHandler.uncaughtException(thread, ex);
        }
    }
}
