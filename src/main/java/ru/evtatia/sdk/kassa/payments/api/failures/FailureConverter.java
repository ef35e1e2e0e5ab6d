package ru.evtatia.sdk.kassa.payments.api.failures;

import Qa.P_2;

public interface FailureConverter {
    /**
     * Maps an API response to an Exception; each implementation decides which type.
     */
    Exception convert(P_2 apiResponse);
}
