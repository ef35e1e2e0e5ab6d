package spay.payment;

/**
 * Abstract base that holds an immutable int and boolean pair for its subclasses.
 */
public abstract class PairHolder2 {
    public final int first;
    public final boolean second;

    public PairHolder2(int i, boolean z) {
        this.first = i;
        this.second = z;
    }
}
