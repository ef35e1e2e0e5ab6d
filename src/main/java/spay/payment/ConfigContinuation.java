/*
 * Holds ConfigRepository.loadConfigs's resume point and saved values between suspensions;
 * invokeSuspend records the resumed value and calls loadConfigs again with this continuation.
 */
package spay.payment;

import java.util.Iterator;
import java.util.Map;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Suspended state of ConfigRepository.loadConfigs.
public final class ConfigContinuation extends ContinuationImpl {
    public ConfigRepository L$0;
    /**
     * Slots typed Map, Iterator and String let loadConfigs keep such values alive across a
     * suspension.
     */
    public Map L$1;
    public Iterator L$2;
    public String L$3;
    public Object result;
    public int label;
    public final ConfigRepository this$0;

    public ConfigContinuation(ConfigRepository repository, Continuation completion) {
        super(completion);
        this.this$0 = repository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.loadConfigs(null, this);
    }
}
