/*
 * A second stateless SdkMarker2 singleton, separate from SharedDefault, exposed as INSTANCE.
 */
package ru.fp.sdk.corext;

public final class SharedMarker implements SdkMarker2 {

    public static final SharedMarker INSTANCE = new SharedMarker();
}
