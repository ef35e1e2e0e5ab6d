/*
 * Contract that turns an OkHttp Response into an Exception value.
 */
package ru.evtatia.sdk.kassa.payments.api.failures;

import okhttp3.Response;

public interface FailureConverter {
    Exception convert(Response apiResponse);
}
