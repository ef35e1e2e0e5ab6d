/*
 * Declares no members, so implementing it only tags a class by type.
 */
package app.events;

public interface ResultMarker {
}
