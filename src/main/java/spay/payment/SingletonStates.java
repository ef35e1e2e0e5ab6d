/*
 * Declares five shared ButtonStyleBase values, STATE_A to STATE_E, each a separate object created
 * once when the class loads.
 */
package spay.payment;

public final class SingletonStates extends ButtonStyleBase {
    public static final SingletonStates STATE_A = new SingletonStates();
    public static final SingletonStates STATE_B = new SingletonStates();
    public static final SingletonStates STATE_C = new SingletonStates();
    public static final SingletonStates STATE_D = new SingletonStates();
    public static final SingletonStates STATE_E = new SingletonStates();
}
