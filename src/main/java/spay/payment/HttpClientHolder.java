/*
 * Wraps the OkHttpClient read from source.a in a Z4.a_2 once, at construction.
 */
package spay.payment;

import okhttp3.OkHttpClient;

public final class HttpClientHolder {
  public final Z4.a_2 httpClient;
  
  public HttpClientHolder(X3.a_2 source) {
    this.httpClient = new Z4.a_2((OkHttpClient)source.a, 16);
  }
}
