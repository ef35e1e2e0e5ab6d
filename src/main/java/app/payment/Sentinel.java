/*
 * Two distinct marker objects, EMPTY and UNKNOWN, that are compared by identity only.
 */
package app.payment;

public final class Sentinel {
    public static final Sentinel EMPTY = new Sentinel();
    public static final Sentinel UNKNOWN = new Sentinel();
}
