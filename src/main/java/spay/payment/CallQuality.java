/*
 * Continuation for a suspending SdkApi.fetch call. On resume it saves the result, sets the sign
 * bit of state, which Kotlin's coroutine convention treats as a resume flag, and re-enters fetch
 * with itself and a null first argument.
 */
package spay.payment;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import spay.sdk.SdkApi;
import spay.sdk.api.MerchantError;

public final class CallQuality extends ContinuationImpl {
    public SdkApi sdkApi;
    public MerchantError error;
    public Object result;
    public final SdkApi api;
    public int state;

    public CallQuality(SdkApi api, ContinuationImpl continuation) {
        super(continuation);
        this.api = api;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.state |= Integer.MIN_VALUE;
        return this.api.fetch(null, this);
    }
}
