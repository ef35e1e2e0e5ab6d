/*
 * Continuation for a suspending ApiClient.request call. On resume it stores the result, sets the
 * sign bit of state as Kotlin's resume flag, and calls request again with null, false and itself.
 */
package spay.payment;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import okhttp3.Request;

public final class MetricsBlock extends ContinuationImpl {
    public Request.Builder builder;
    public Object result;
    public final ApiClient client;
    public int state;

    public MetricsBlock(ApiClient client, ContinuationImpl continuation) {
        super(continuation);
        this.client = client;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.state |= Integer.MIN_VALUE;
        return this.client.request(null, false, this);
    }
}
