/*
 * okhttp Callback that passes every outcome to a delegate after handling it. On failure it copies
 * the request URL and method into the e_2 builder, passes timeoutMillis to f, calls K_2.m with
 * backoff and the builder, and then delegates. On response it reads a value from backoff.b() and
 * passes the response, builder and both longs to FirebasePerfOkHttpClient.a before delegating.
 */
package app.state2;

import app.cache.LruMap;

import com.google.firebase.perf.network.FirebasePerfOkHttpClient;

import java.io.IOException;

import kotlin.jvm.functions.Function2;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.Request;
import okhttp3.Response;

import u.K_2;
import u7.e_2;

public final class TracedCallback implements Callback {
   public final Object metrics;
   public final Object backoff;
   public final long timeoutMillis;
   public final Object delegate;

   public TracedCallback(Callback delegate, z7.g_2 transport, A7.j_2 timer, long timeoutMillis) {
      super();
      this.delegate = delegate;
      this.metrics = new e_2(transport);
      this.timeoutMillis = timeoutMillis;
      this.backoff = timer;
   }

   @Override
   public void onFailure(Call call, IOException exception) {
      Request request = call.request();
      e_2 builder = (e_2)this.metrics;
      // The request and each of its parts are null-checked, and a missing URL or method simply
      // skips its setter.
      if (request != null) {
         HttpUrl url = request.url();
         if (url != null) {
            builder.j(url.url().toString());
         }

         String method = request.method();
         if (method != null) {
            builder.c(method);
         }
      }

      // The builder is finished and handed on before the delegate runs, so an exception from the
      // delegate comes after this step.
      builder.f(this.timeoutMillis);
      K_2.m((A7.j_2)this.backoff, builder, builder);
      ((Callback)this.delegate).onFailure(call, exception);
   }

   @Override
   public void onResponse(Call call, Response response) throws IOException {
      // Read before the delegate is called, so the delegate's own work is not included in this
      // value.
      long elapsed = ((A7.j_2)this.backoff).b();
      FirebasePerfOkHttpClient.a(response, (e_2)this.metrics, this.timeoutMillis, elapsed);
      ((Callback)this.delegate).onResponse(call, response);
   }

   /**
    * Fills the fields with other types: a CurrentTimeMillisFunction as delegate, the settings
    * function as metrics, an LruMap(0.75F, 32, true) as backoff and 30000 as the long. onFailure
    * and onResponse cast the fields to the types the first constructor stores, so they expect an
    * instance built by that one.
    */
   public TracedCallback(Function2 settings) {
      CurrentTimeMillisFunction clock = CurrentTimeMillisFunction.INSTANCE;
      this.timeoutMillis = 30000L;
      this.delegate = clock;
      this.metrics = settings;
      this.backoff = new LruMap(0.75F, 32, true);
   }
}
