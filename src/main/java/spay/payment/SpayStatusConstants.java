/*
 * Declares seven shared CallUtils values, STATUS_E through STATUS_K. Each is a separate object
 * built once when the class loads, and the class adds no fields or methods of its own.
 */
package spay.payment;

public final class SpayStatusConstants extends CallUtils {
    public static final SpayStatusConstants STATUS_E = new SpayStatusConstants();
    public static final SpayStatusConstants STATUS_F = new SpayStatusConstants();
    public static final SpayStatusConstants STATUS_G = new SpayStatusConstants();
    public static final SpayStatusConstants STATUS_H = new SpayStatusConstants();
    public static final SpayStatusConstants STATUS_I = new SpayStatusConstants();
    public static final SpayStatusConstants STATUS_J = new SpayStatusConstants();
    public static final SpayStatusConstants STATUS_K = new SpayStatusConstants();
}
