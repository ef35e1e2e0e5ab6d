/*
 * Empty marker interface; it adds nothing to ExtendedCollection and is the parent of
 * ChainCollection.
 */
package collections;

public interface BaseCollection extends ExtendedCollection {
}
