/*
 * Empty marker interface with no members, declaring no behaviour for implementers.
 */
package ru.evtatia.sdk.auth.qrAuth.info.presentation;

public interface InfoEffect {
}
