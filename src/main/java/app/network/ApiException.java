package app.network;

import app.database.AvailabilityState;

import common.EmptyEffects;

import java.io.IOException;

/**
 * The message lists code, method, url in brackets, message and then body in parentheses.
 */
public class ApiException extends IOException {
    public final AvailabilityState response;

    public ApiException(AvailabilityState availabilitystate) {
        // The casts throw ClassCastException on non-String fields. A null state fails before super
        // runs.
        super(EmptyEffects.appendToString((new StringBuilder()).append(availabilitystate.code).append(" ")
                .append((String) availabilitystate.method).append(" [").append((String) availabilitystate.url)
                .append("] ").append((String) availabilitystate.message).append(" ("),
                (String) availabilitystate.body, ")"));
        response = availabilitystate;
    }
}
