/*
 * Marker interface with no members, implemented by DefaultSbpScreen.
 */
package ru.evtatia.sdk.kassa.payments.confirmation.sbp.ui;

public interface SbpScreen {
}
