/*
 * Collects values for an AgreementFragment in one of three ways chosen by mode. Mode 0 puts a
 * String into the title view, mode 1 hands an SdkState a CoroutineTask bound to the fragment, and
 * any other mode loads a String as a URL in the web view.
 */
package spay.payment;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class ResultCollector implements Y9.i {
  public final int mode;

  public final AgreementFragment owner;

  public ResultCollector(AgreementFragment owner, int mode) {
    this.mode = mode;
    this.owner = owner;
  }
  
  @Override
  public final Object a(Object value, Continuation continuation) {
    switch (this.mode) {
      case 0: {
        String text = (String)value;
        Q2.a_2 binding = this.owner.binding;
        // A null binding throws ErrorHolder.instance instead of touching any view.
        if (binding == null) {
          throw ErrorHolder.instance;
        }
        ((RequestState)binding).titleView.setText(text);
        return Unit.INSTANCE;
      }
      case 1: {
        Object result = ((SdkState)value).process(new CoroutineTask(this.owner, null, 5), continuation);
        // Passes the suspension marker through; a finished process call gives Unit.
        return (result != CoroutineSingletons.COROUTINE_SUSPENDED) ? Unit.INSTANCE : result;
      }
      default: {
        String url = (String)value;
        Q2.a_2 binding = this.owner.binding;
        if (binding == null) {
          throw ErrorHolder.instance;
        }
        ((RequestState)binding).webView.loadUrl(url);
        return Unit.INSTANCE;
      }
    }
  }
}
