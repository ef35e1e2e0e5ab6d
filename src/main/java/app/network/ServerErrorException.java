/*
 * ApiException subtype with no extra state; the inherited response holds the AvailabilityState.
 */
package app.network;

import app.database.AvailabilityState;

public final class ServerErrorException extends ApiException {
    public ServerErrorException(AvailabilityState availabilitystate) {
        super(availabilitystate);
    }
}
