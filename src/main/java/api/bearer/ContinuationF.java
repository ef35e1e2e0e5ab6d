/*
 * Resume state for BearerApiClient.fetchSession. It stores the resumed value in result and
 * re-enters fetchSession with null and this continuation.
 */
package api.bearer;

import kotlin.Result;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ContinuationF extends ContinuationImpl {
    public Object result;
    public int label;

    public final BearerApiClient owner;

    public ContinuationF(final BearerApiClient apiClient, final ContinuationImpl completion) {
        super(completion);
        owner = apiClient;
    }

    @Override
    public final Object invokeSuspend(final Object obj) {
        result = obj;
        // Setting the sign bit marks a resume without touching the lower label bits.
        label |= Integer.MIN_VALUE;
        Object res = owner.fetchSession(null, this);
        // If fetchSession suspends again the marker is returned; any other value is wrapped in a
        // Result.
        return res == CoroutineSingletons.COROUTINE_SUSPENDED ? res : new Result<>(res);
    }
}
