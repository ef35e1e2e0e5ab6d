/*
 * Stateless EmptyMarker singleton, shared through its INSTANCE field.
 */
package ru.fp.sdk.corext;

public final class SharedFallback implements EmptyMarker {

    public static final SharedFallback INSTANCE = new SharedFallback();
}
