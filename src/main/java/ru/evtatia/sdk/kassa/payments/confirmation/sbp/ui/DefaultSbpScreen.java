/*
 * Stateless SbpScreen implementation, shared through one static instance.
 */
package ru.evtatia.sdk.kassa.payments.confirmation.sbp.ui;

public final class DefaultSbpScreen implements SbpScreen {

    public static final DefaultSbpScreen instance = new DefaultSbpScreen();
}
