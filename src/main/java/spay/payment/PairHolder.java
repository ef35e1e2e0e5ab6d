/*
 * Keeps an HttpClientConfigurator and an ApiClient together in two final fields set once by the
 * constructor.
 */
package spay.payment;

public final class PairHolder {

    public final HttpClientConfigurator first;

    public final ApiClient second;

    public PairHolder(HttpClientConfigurator first, ApiClient second) {
        this.first = first;
        this.second = second;
    }

}
