/*
 * Empty interface with no members, so implementers gain no methods from it.
 */
package app.addpurchase;

public interface ProfileMarker {
}
