/*
 * Abstract class with no members, so it cannot be instantiated.
 */
package ru.evtatia.sdk.kassa.payments.confirmation.sberpay;

public abstract class SberPayUtils {
}
