/*
 * ApiException subtype with no added state; its message comes from the wrapped AvailabilityState.
 */
package app.network;

import app.database.AvailabilityState;

public final class ClientErrorException extends ApiException {
    public ClientErrorException(AvailabilityState availabilitystate) {
        super(availabilitystate);
    }
}
