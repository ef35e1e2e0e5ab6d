package X3;

/**
 * A one-field holder the shrinker named X3.a_2: field a is kept as handed in. spay.payment.HttpClientHolder
 * reads the bank-pay SDK's OkHttpClient from it; the left-out files that name it only pass it on or build
 * one around a value.
 */
public final class a_2 {
    public final Object a;

    public a_2(Object a) {
        this.a = a;
    }
}
