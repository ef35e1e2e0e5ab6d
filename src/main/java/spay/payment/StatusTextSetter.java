/*
 * Flow collector that formats each emitted marker with AmountFormatter.format and the stored
 * Context, then writes the text into a PaymentViewModel view. Mode 0 fills titleView, and any
 * other mode fills subtitleView.
 */
package spay.payment;

import android.content.Context;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

public final class StatusTextSetter implements FlowCollector<Object> {
  public final int mode;

  public final PaymentViewModel binding;

  public final Context context;

  public StatusTextSetter(PaymentViewModel binding, Context context, int mode) {
    this.mode = mode;
    this.binding = binding;
    this.context = context;
  }
  
  @Override
  public final Object emit(Object value, Continuation continuation) {
    // Each emission replaces the view's previous text and returns Unit without suspending.
    switch (this.mode) {
      case 0: {
        MarkerInterface marker = (MarkerInterface)value;
        this.binding.titleView.setText(AmountFormatter.format(marker, this.context));
        return Unit.INSTANCE;
      }
      default: {
        MarkerInterface marker = (MarkerInterface)value;
        this.binding.subtitleView.setText(AmountFormatter.format(marker, this.context));
        return Unit.INSTANCE;
      }
    }
  }
}
