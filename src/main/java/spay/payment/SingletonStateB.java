package spay.payment;

/**
 * Field-less CardInfo, shared through the single INSTANCE.
 */
public final class SingletonStateB extends CardInfo {
    public static final SingletonStateB INSTANCE = new SingletonStateB();
}
