/*
 * ApiException subtype without extra fields; the message and response come from its state.
 */
package app.network;

import app.database.AvailabilityState;

public final class UnauthorizedException extends ApiException {
    public UnauthorizedException(AvailabilityState availabilitystate) {
        super(availabilitystate);
    }
}
