package X3;

/**
 * The bank-pay SDK's holder of its shared HTTP client: field a is the OkHttpClient that
 * spay.payment.HttpClientHolder wraps. Only that reader is built; the field is kept as it was handed in.
 */
public final class a_2 {
    public final Object a;

    public a_2(Object a) {
        this.a = a;
    }
}
