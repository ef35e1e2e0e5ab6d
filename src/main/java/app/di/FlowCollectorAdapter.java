package app.di;

import Y9.d0_2;

import app.dashboard.MappingCollector;
import spay.payment.vf_2;

/**
 * Wraps the downstream collector before collecting source. Kinds 0 to 2 use MappingCollector with
 * different tags, and any other kind uses vf_2.
 */
public final class FlowCollectorAdapter implements Y9.h_2 {
    public final int kind;
    public final d0_2 source;

    public FlowCollectorAdapter(d0_2 source, int kind) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public final Object b(Y9.i collector, r8.d_2 continuation) {
        switch (this.kind) {
            case 0:
                MappingCollector mappingCollector = new MappingCollector(collector, 6);
                Object objCollect = this.source.b(mappingCollector, continuation);
                // The suspension marker is returned unchanged so the caller suspends too. Any
                // other result is replaced by n8.D_2.a.
                return objCollect != s8.a_2.COROUTINE_SUSPENDED ? n8.D_2.a : objCollect;
            case 1:
                MappingCollector mappingCollector2 = new MappingCollector(collector, 9);
                Object objCollect2 = this.source.b(mappingCollector2, continuation);
                return objCollect2 != s8.a_2.COROUTINE_SUSPENDED ? n8.D_2.a : objCollect2;
            case 2:
                MappingCollector mappingCollector3 = new MappingCollector(collector, 20);
                Object objCollect3 = this.source.b(mappingCollector3, continuation);
                return objCollect3 != s8.a_2.COROUTINE_SUSPENDED ? n8.D_2.a : objCollect3;
            default:
                vf_2 spayCollector = new vf_2(collector, 16);
                Object objCollect4 = this.source.b(spayCollector, continuation);
                return objCollect4 != s8.a_2.COROUTINE_SUSPENDED ? n8.D_2.a : objCollect4;
        }
    }
}
