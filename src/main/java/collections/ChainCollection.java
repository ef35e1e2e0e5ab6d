/*
 * Empty marker interface that extends BaseCollection and declares no members of its own.
 */
package collections;

public interface ChainCollection extends BaseCollection {
}
