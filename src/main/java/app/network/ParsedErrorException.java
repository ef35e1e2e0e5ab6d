/*
 * ApiException that also keeps a detail string and a retryable flag, both stored as given, next to
 * the inherited response.
 */
package app.network;

import app.database.AvailabilityState;

public final class ParsedErrorException extends ApiException {

    public final String detail;

    public final boolean retryable;

    public ParsedErrorException(AvailabilityState availabilitystate, String detail, boolean retryable) {
        super(availabilitystate);
        this.detail = detail;
        this.retryable = retryable;
    }
}
