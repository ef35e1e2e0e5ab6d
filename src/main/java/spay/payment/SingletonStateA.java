package spay.payment;

/**
 * Field-less BaseState, shared through the single INSTANCE.
 */
public final class SingletonStateA extends BaseState {
    public static final SingletonStateA INSTANCE = new SingletonStateA();
}
