package Z4;

import okhttp3.OkHttpClient;

/**
 * The bank-pay SDK's wrapper of its OkHttp client with an int flag word, built once by
 * spay.payment.HttpClientHolder as new a_2(client, 16); the checkout's SbpConfirmation keeps one.
 * Both values are kept as handed in.
 */
public final class a_2 {
    public final OkHttpClient client;
    public final int flags;

    public a_2(OkHttpClient client, int flags) {
        this.client = client;
        this.flags = flags;
    }
}
