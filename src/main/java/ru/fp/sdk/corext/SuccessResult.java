/*
 * Wraps the LogLevel that SendRequest parses from a 200 response body.
 */
package ru.fp.sdk.corext;

public final class SuccessResult implements SdkMarker2 {
    public final LogLevel data;

    public SuccessResult(LogLevel logLevel) {
        this.data = logLevel;
    }
}
