package ru.fp.sdk.corext;

/**
 * Marker interface with no members.
 */
public interface Marker {
}
