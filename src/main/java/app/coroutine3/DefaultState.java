package app.coroutine3;

/**
 * The single shared instance of this state; reuse it rather than constructing more.
 */
public final class DefaultState extends UserDataItem {
    public static final DefaultState instance = new DefaultState();
}
