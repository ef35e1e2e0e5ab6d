/*
 * Declares an empty interface with no members, so implementing it adds only a type.
 */
package ru.fp.sdk.corext;

public interface SdkMarker3 {
}
