package spay.payment;

/**
 * Field-less CardInfo, shared through the single INSTANCE.
 */
public final class SingletonStateE extends CardInfo {
    public static final SingletonStateE INSTANCE = new SingletonStateE();
}
