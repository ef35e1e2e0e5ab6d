/*
 * Marker interface tagged with @Route; it declares no members.
 */
package ru.evtatia.sdk.auth.qrAuth.navigation;

import annotations.Route;

@Route
public interface QrAuthNavigationRoute {
}
