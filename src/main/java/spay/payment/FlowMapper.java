package spay.payment;

public final class FlowMapper implements Y9.h_2 {
    public final int kind;
    public final Y9.h_2 upstream;
    public final Z1.f_2 selector;

    public FlowMapper(Y9.h_2 flow, Z1.f_2 selector, int i) {
        this.kind = i;
        this.upstream = flow;
        this.selector = selector;
    }

    @Override
    public final Object b(Y9.i collector, r8.d_2 completion) {
        Y9.h_2 flow = this.upstream;
        switch (this.kind) {
            case 0:
                Object objCollect = flow.b(new MappingCollector(collector, this.selector, 0), completion);
                if (objCollect != s8.a_2.COROUTINE_SUSPENDED) {
                    objCollect = n8.D_2.a;
                }
                return objCollect;
            default:
                Object objCollect2 = flow.b(new MappingCollector(collector, this.selector, 1), completion);
                if (objCollect2 != s8.a_2.COROUTINE_SUSPENDED) {
                    objCollect2 = n8.D_2.a;
                }
                return objCollect2;
        }
    }
}
