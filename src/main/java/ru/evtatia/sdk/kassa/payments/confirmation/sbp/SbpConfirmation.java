/*
 * Immutable holder that wraps exactly one confirmation value of type Z4.a_2.
 */
package ru.evtatia.sdk.kassa.payments.confirmation.sbp;

public final class SbpConfirmation {

    public final Z4.a_2 confirmation;

    public SbpConfirmation(Z4.a_2 confirmation) {
        this.confirmation = confirmation;
    }
}
