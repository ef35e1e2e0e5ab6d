/*
 * ApiException carrying an extra errorCode, a nullable Integer, beside the response that builds
 * the message.
 */
package app.network;

import app.database.AvailabilityState;

public final class ErrorCodeException extends ApiException {

    public final Integer errorCode;

    public ErrorCodeException(AvailabilityState availabilitystate, Integer errorCode) {
        super(availabilitystate);
        this.errorCode = errorCode;
    }
}
