package spay.payment;

/**
 * Field-less PayBaseSection, shared through the single INSTANCE.
 */
public final class SingletonStateD extends PayBaseSection {
    public static final SingletonStateD INSTANCE = new SingletonStateD();
}
