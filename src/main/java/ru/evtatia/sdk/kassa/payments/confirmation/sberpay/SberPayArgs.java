/*
 * Holder for a single a_2 value fixed at construction.
 */
package ru.evtatia.sdk.kassa.payments.confirmation.sberpay;

import X3.a_2;

public final class SberPayArgs {
    public final a_2 args;

    public SberPayArgs(a_2 args) {
        this.args = args;
    }
}
