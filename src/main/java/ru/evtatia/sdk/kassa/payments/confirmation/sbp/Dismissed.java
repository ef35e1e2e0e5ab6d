/*
 * Singleton state that SbpStateCollector maps to its dismiss callback.
 */
package ru.evtatia.sdk.kassa.payments.confirmation.sbp;

public final class Dismissed extends CoroutineScope {

    public static final Dismissed INSTANCE = new Dismissed();
}
