/*
 * ApiException subtype adding nothing; message and response come from the given state.
 */
package app.network;

import app.database.AvailabilityState;

public final class NotFoundException extends ApiException {
    public NotFoundException(AvailabilityState availabilitystate) {
        super(availabilitystate);
    }
}
