/*
 * ApiException subtype adding no fields; all data lives in the inherited response.
 */
package app.network;

import app.database.AvailabilityState;

public final class RedirectException extends ApiException {
    public RedirectException(AvailabilityState availabilitystate) {
        super(availabilitystate);
    }
}
