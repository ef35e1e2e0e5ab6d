package spay.payment;

import spay.sdk.domain.model.OrderScreenOutcome;

public final class OrderScreenOutcomeBuilder extends t8.i implements B8.n_2 {
    public SectionBase first;
    public SectionBase second;
    // 0 puts the second section in the middle slot, anything else in the last slot
    public final int kind;

    public OrderScreenOutcomeBuilder(int i, r8.d_2 completion, int i2) {
        super(i, completion);
        this.kind = i2;
    }

    @Override
    public final Object b(Object obj, Object obj2, Object obj3) {
        int i = this.kind;
        SectionBase sectionBase = (SectionBase) obj;
        SectionBase sectionBase2 = (SectionBase) obj2;
        r8.d_2 completion = (r8.d_2) obj3;
        switch (i) {
            case 0:
                OrderScreenOutcomeBuilder orderScreenOutcomeBuilder = new OrderScreenOutcomeBuilder(3, completion, 0);
                orderScreenOutcomeBuilder.first = sectionBase;
                orderScreenOutcomeBuilder.second = sectionBase2;
                return orderScreenOutcomeBuilder.invokeSuspend(n8.D_2.a);
            default:
                OrderScreenOutcomeBuilder orderScreenOutcomeBuilder2 = new OrderScreenOutcomeBuilder(3, completion, 1);
                orderScreenOutcomeBuilder2.first = sectionBase;
                orderScreenOutcomeBuilder2.second = sectionBase2;
                return orderScreenOutcomeBuilder2.invokeSuspend(n8.D_2.a);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        int i = this.kind;
        s8.a_2 suspended = s8.a_2.COROUTINE_SUSPENDED;
        switch (i) {
            case 0:
                z5.a_2.W(obj);
                SectionBase sectionBase = this.first;
                return new OrderScreenOutcome(sectionBase, this.second, null);
            default:
                z5.a_2.W(obj);
                SectionBase sectionBase2 = this.first;
                return new OrderScreenOutcome(sectionBase2, null, this.second);
        }
    }
}
