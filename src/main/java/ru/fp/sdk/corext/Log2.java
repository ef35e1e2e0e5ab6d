/*
 * Static logging front end that forwards a tag and message to whichever AppLogger is currently
 * held in loggerHolder, a state flow that starts as null. Each method reads the holder on every
 * call, so calls made while it is null are dropped and a newly stored logger is used at once. The
 * flag-mask variants turn a bitmask into the throwable and boolean they forward.
 */
package ru.fp.sdk.corext;

public abstract class Log2 {

    public static final kotlinx.coroutines.flow.MutableStateFlow<Object> loggerHolder;

    // Default-argument mask: bit 4 drops the throwable, bit 8 clears the flag.
    public static void logWithFlags(int flags, String str, String str2, Throwable th) {
        if ((flags & 4) != 0) {
            th = null;
        }
        // The flag is true unless bit 8 is set; e.g. flags 12 sends a null throwable and false,
        // while flags 0 keeps the throwable and sends true.
        boolean z = (flags & 8) == 0;
        AppLogger appLogger = (AppLogger) loggerHolder.getValue();
        if (appLogger != null) {
            appLogger.warn(str, str2, th, z);
        }
    }

    public static void debug(String str, String str2) {
        logVerbose(str, str2, false);
    }

    public static void logWithThrowable(String str, String str2, Throwable th, boolean z) {
        AppLogger appLogger = (AppLogger) loggerHolder.getValue();
        if (appLogger != null) {
            appLogger.debugWithError(str, str2, th, z);
        }
    }

    public static void logVerbose(String str, String str2, boolean z) {
        AppLogger appLogger = (AppLogger) loggerHolder.getValue();
        if (appLogger != null) {
            appLogger.error(str, str2, z);
        }
    }

    public static void logException(int flags, String str, String str2, Throwable th) {
        // Only bit 4 is read here and the flag sent is always false, so flags 8 still keeps the
        // throwable.
        boolean redact = (flags & 4) != 0;
        if (redact) {
            th = null;
        }
        logWithThrowable(str, str2, th, false);
    }

    /**
     * Routes to the logger's infoWithFlag method with the flag false.
     */
    public static void warning(String str, String str2) {
        logMessage(str, str2, false);
    }

    public static void logMessage(String str, String str2, boolean z) {
        AppLogger appLogger = (AppLogger) loggerHolder.getValue();
        if (appLogger != null) {
            appLogger.infoWithFlag(str, str2, z);
        }
    }

    public static void logInfo(String str, String str2) {
        AppLogger appLogger = (AppLogger) loggerHolder.getValue();
        if (appLogger != null) {
            appLogger.info(str, str2);
        }
    }

    public static void logError(String str, String str2) {
        AppLogger appLogger = (AppLogger) loggerHolder.getValue();
        if (appLogger != null) {
            appLogger.debug(str, str2);
        }
    }

    static {
        kotlinx.coroutines.flow.MutableStateFlow<Object> flowCustom = kotlinx.coroutines.flow.StateFlowKt.MutableStateFlow(null);
        loggerHolder = flowCustom;
    }

}
