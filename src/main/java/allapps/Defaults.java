/*
 * Shared static defaults: a SharedState built with 2, plus a starting offset and count of zero.
 */
package allapps;

import list.SharedState;

public abstract class Defaults {
    public static final SharedState sharedState = new SharedState(2);
    public static final int initialOffset = 0;
    public static final int initialCount = 0;
}
