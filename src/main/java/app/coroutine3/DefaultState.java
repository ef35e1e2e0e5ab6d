package app.coroutine3;

/**
 * A shared instance of this state; a caller that sets the value while others may (UserDataAdapter) makes its own.
 */
public final class DefaultState extends UserDataItem {
    public static final DefaultState instance = new DefaultState();
}
