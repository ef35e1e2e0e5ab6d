/*
 * Three-argument suspend lambda that combines two SectionBase values into an OrderScreenOutcome.
 * invoke copies both sections onto a new instance of the same kind and runs it at once. The body
 * never suspends. The first section always fills the first slot, kind decides whether the second
 * section fills the middle or the last slot, and the remaining slot stays null.
 */
package spay.payment;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function3;
import spay.sdk.domain.model.OrderScreenOutcome;

public final class OrderScreenOutcomeBuilder extends SuspendLambda implements Function3<Object, Object, Object, Object> {
    public SectionBase first;
    public SectionBase second;
    // 0 puts the second section in the middle slot, anything else in the last slot
    public final int kind;

    public OrderScreenOutcomeBuilder(int i, Continuation completion, int i2) {
        super(i, completion);
        this.kind = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        int i = this.kind;
        // If either argument is not a SectionBase, the cast throws ClassCastException; null
        // sections pass the cast and end up in the outcome as null.
        SectionBase sectionBase = (SectionBase) obj;
        SectionBase sectionBase2 = (SectionBase) obj2;
        Continuation completion = (Continuation) obj3;
        switch (i) {
            case 0:
                // Arity 3 counts both sections plus the continuation; any kind other than 0 is
                // normalised to 1.
                OrderScreenOutcomeBuilder orderScreenOutcomeBuilder = new OrderScreenOutcomeBuilder(3, completion, 0);
                orderScreenOutcomeBuilder.first = sectionBase;
                orderScreenOutcomeBuilder.second = sectionBase2;
                return orderScreenOutcomeBuilder.invokeSuspend(Unit.INSTANCE);
            default:
                OrderScreenOutcomeBuilder orderScreenOutcomeBuilder2 = new OrderScreenOutcomeBuilder(3, completion, 1);
                orderScreenOutcomeBuilder2.first = sectionBase;
                orderScreenOutcomeBuilder2.second = sectionBase2;
                return orderScreenOutcomeBuilder2.invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        int i = this.kind;
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        switch (i) {
            case 0:
                // A failed resume result is rethrown before the outcome is built.
                ResultKt.throwOnFailure(obj);
                SectionBase sectionBase = this.first;
                // For example, sections A and B give OrderScreenOutcome(A, B, null).
                return new OrderScreenOutcome(sectionBase, this.second, null);
            default:
                ResultKt.throwOnFailure(obj);
                SectionBase sectionBase2 = this.first;
                // For example, sections A and B give OrderScreenOutcome(A, null, B).
                return new OrderScreenOutcome(sectionBase2, null, this.second);
        }
    }
}
