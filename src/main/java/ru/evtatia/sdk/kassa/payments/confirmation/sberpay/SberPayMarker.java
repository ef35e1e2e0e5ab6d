/*
 * Empty interface declaring no members, usable only as a type.
 */
package ru.evtatia.sdk.kassa.payments.confirmation.sberpay;

public interface SberPayMarker {}
