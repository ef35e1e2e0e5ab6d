package spay.payment;

/**
 * Field-less BaseState, shared through the single INSTANCE.
 */
public final class SingletonStateC extends BaseState {
    public static final SingletonStateC INSTANCE = new SingletonStateC();
}
