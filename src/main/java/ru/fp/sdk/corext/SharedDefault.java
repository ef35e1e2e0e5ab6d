/*
 * Stateless SdkMarker2 singleton, shared through its INSTANCE field.
 */
package ru.fp.sdk.corext;

public final class SharedDefault implements SdkMarker2 {

    public static final SharedDefault INSTANCE = new SharedDefault();
}
