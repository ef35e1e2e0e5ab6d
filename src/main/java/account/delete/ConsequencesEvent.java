/*
 * Marker interface with no members; it only groups implementing types.
 */
package account.delete;

public interface ConsequencesEvent {

}
