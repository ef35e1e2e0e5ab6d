/*
 * Shared Key instance reached through INSTANCE; it declares no members of its own.
 */
package app.coroutine.context;

public final class EmptyContext implements Key {

    public static final EmptyContext INSTANCE = new EmptyContext();

}
