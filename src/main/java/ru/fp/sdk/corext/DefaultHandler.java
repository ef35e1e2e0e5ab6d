/*
 * Credentials implementation with no members of its own, shared through the single INSTANCE.
 */
package ru.fp.sdk.corext;

public final class DefaultHandler implements Credentials {

    public static final DefaultHandler INSTANCE = new DefaultHandler();

}
