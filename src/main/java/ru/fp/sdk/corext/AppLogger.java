/*
 * Declares logging hooks at info, debug, warn and error levels, each taking a message and a tag,
 * and some adding a throwable or boolean flags.
 */
package ru.fp.sdk.corext;

public interface AppLogger {

    void info(String message, String tag);

    void infoWithFlag(String message, String tag, boolean flag);

    void debug(String message, String tag);

    void debugWithError(String message, String tag, Throwable error, boolean isError);

    void warn(String message, String tag, Throwable error, boolean isError);

    void error(String message, String tag, boolean isError);
}
