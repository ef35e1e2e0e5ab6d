/*
 * Empty marker interface that links BaseCollection to GenericCollection; it declares no members.
 */
package collections;

public interface ExtendedCollection extends GenericCollection {
}
