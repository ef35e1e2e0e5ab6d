/*
 * Implements a flow whose collect behavior is chosen by kind. Most kinds wrap the downstream
 * collector in a MappingCollector with a kind-specific mode and collect the source through it.
 * Kind 5 emits the source itself as a single value, and kind 6 combines an array of flows. Because
 * source is typed Object, its real type must match kind, or collect throws ClassCastException.
 * Each branch returns Unit when the inner call completed and passes the suspended marker up when
 * it suspended.
 */
package app.flow4;

import app.checkout.MultiLambda;
import app.combine.CombineTransform;
import app.coroutine.context.Continuation;
import app.coroutine.intrinsics.CoroutineSingletons;
import app.dashboard.MappingCollector;
import app.flow5.TypedFlowEmitter;
import app.lang.Unit;
import flows.DisableReason;
import flows.Flow;
import flows.FlowBase;
import flows.FlowCollector;
import flows.internal.FlowCombiner;
import spay.payment.vf_2;
import session3.SessionFlowCollector;

public final class FlowSource implements Flow {
  /**
   * Kinds 0 to 11 each have their own case; any other value, negative ones included, takes the
   * default case, which expects a TypedFlowEmitter.
   */
  public final int kind;
  public final Object source;

  /**
   * The constructor takes source first and kind second, the reverse of the field order.
   */
  public FlowSource(Object source, int kind) {
    this.kind = kind;
    this.source = source;
  }

  @Override
  public final Object collect(FlowCollector collector, Continuation continuation) {
    switch (kind) {
      case 0: {
        FlowCollector mapped = new MappingCollector(collector, 4);
        Object result = ((SessionFlowCollector) source).collect(mapped, continuation);
        // A completed collect is reported as Unit, whatever it returned; only the suspended marker
        // is passed up, so the caller suspends too.
        return (result != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : result);
      }
      case 1: {
        FlowCollector mapped = new MappingCollector(collector, 5);
        Object result = ((DisableReason) source).collect(mapped, continuation);
        return (result != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : result);
      }
      case 2: {
        FlowCollector mapped = new MappingCollector(collector, 7);
        Object result = ((FlowBase) source).flow.collect(mapped, continuation);
        return (result != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : result);
      }
      case 3: {
        FlowCollector mapped = new MappingCollector(collector, 8);
        // The source is another FlowSource, so kinds nest. A kind 3 around a kind 0 maps each
        // value twice, first through mode 4 and then through mode 8, before it reaches the
        // collector.
        Object result = ((FlowSource) source).collect(mapped, continuation);
        return (result != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : result);
      }
      case 4: {
        FlowCollector mapped = new MappingCollector(collector, 10);
        Object result = ((FlowSource) source).collect(mapped, continuation);
        return (result != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : result);
      }
      case 5: {
        // There is no upstream flow: the stored object is emitted once, unchanged, and collection
        // then ends.
        Object result = collector.emit(source, continuation);
        return (result != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : result);
      }
      case 6: {
        // The source must be a Flow array; it goes both to the combiner and to the lambda built
        // from it.
        Object result = FlowCombiner.combine(new CombineTransform(3, null, 2), collector, new MultiLambda((Flow[]) source, 21), continuation, (Flow[]) source);
        return (result != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : result);
      }
      case 7: {
        FlowCollector mapped = new MappingCollector(collector, 17);
        Object result = ((SessionFlowCollector) source).collect(mapped, continuation);
        return (result != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : result);
      }
      case 8: {
        // Kinds 8 onward collect a TypedFlowEmitter or nested FlowSource and report its result as above.
        FlowCollector mapped = new MappingCollector(collector, 28);
        Object result = ((TypedFlowEmitter) source).collect(mapped, continuation);
        return (result != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : result);
      }
      case 9: {
        // Unlike the other wrapping cases, this one wraps the collector in a vf_2 rather than a
        // MappingCollector.
        vf_2 mapped = new vf_2(collector, 6);
        Object result = ((TypedFlowEmitter) source).collect(mapped, continuation);
        return (result != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : result);
      }
      case 10: {
        FlowCollector mapped = new MappingCollector(collector, 22);
        Object result = ((TypedFlowEmitter) source).collect(mapped, continuation);
        return (result != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : result);
      }
      case 11: {
        FlowCollector mapped = new MappingCollector(collector, 24);
        Object result = ((FlowSource) source).collect(mapped, continuation);
        return (result != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : result);
      }
      default: {
        FlowCollector mapped = new MappingCollector(collector, 27);
        Object result = ((TypedFlowEmitter) source).collect(mapped, continuation);
        return (result != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : result);
      }
    }
  }
}
