/*
 * Empty interface with no members, which TokenWrapper implements as a tag.
 */
package app.carselection;

public interface Marker {
}
