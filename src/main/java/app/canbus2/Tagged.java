/*
 * Marker interface with no members; types mark themselves by implementing it.
 */
package app.canbus2;

public interface Tagged {
}
