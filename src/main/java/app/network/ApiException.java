package app.network;

import app.database.AvailabilityState;

import java.io.IOException;

/**
 * The message lists the HTTP code and status, the error code in brackets, the error message and then
 * the details in parentheses.
 */
public class ApiException extends IOException {
    public final AvailabilityState response;

    public ApiException(AvailabilityState availabilitystate) {
        // A null state fails before super runs.
        super(availabilitystate.httpCode + " " + availabilitystate.message + " [" + availabilitystate.errorCode
                + "] " + availabilitystate.errorMessage + " (" + availabilitystate.payload + ")");
        response = availabilitystate;
    }
}
