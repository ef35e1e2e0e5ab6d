/*
 * Declares no members, so implementing it adds no methods.
 */
package ru.evtatia.sdk.auth.auxToken.presentation;

public interface AuxTokenScreenMarker {}
