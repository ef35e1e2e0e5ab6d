package ru.fp.sdk.corext.global;

/**
 * Has no members; implementing it adds no behavior.
 */
public interface SdkMarker {
}
