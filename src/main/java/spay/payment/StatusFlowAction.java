/*
 * Collects values from a flow on behalf of a PaymentEventHandler, with kind deciding what each
 * emitted value means. Kind 0 treats the value as a ResultIcon and draws its icon, and kind 1
 * treats it as a Boolean for the handler's cancelable flag. Any other kind treats it as an
 * SdkState to process against the handler.
 */
package spay.payment;

import android.content.res.Resources;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.res.ResourcesCompat;
import androidx.viewbinding.ViewBinding;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.flow.FlowCollector;

public final class StatusFlowAction implements FlowCollector {
    public final PaymentEventHandler handler;
    public final int kind;

    public StatusFlowAction(PaymentEventHandler handler, int kind) {
        this.kind = kind;
        this.handler = handler;
    }

    @Override
    public final Object emit(Object value, Continuation continuation) {
        Unit unit = Unit.INSTANCE;
        final PaymentEventHandler handler = this.handler;
        switch (this.kind) {
            case 0: {
                ResultIcon v = (ResultIcon) value;
                ViewBinding binding = handler.binding;
                // A null binding aborts the emission by throwing the shared ErrorHolder.INSTANCE.
                if (binding == null) {
                    throw ErrorHolder.INSTANCE;
                }
                // The binding must be an ImageHolder. The icon resource id is resolved against the
                // image view's own Resources with a null theme.
                AppCompatImageView imageView = ((ImageHolder) binding).imageView;
                int resId = v.iconRes;
                Resources resources = imageView.getResources();
                imageView.setImageDrawable(ResourcesCompat.getDrawable(resources, resId, null));
                return unit;
            }
            case 1: {
                // A null emission throws a NullPointerException when it is unboxed.
                handler.setCancelable((Boolean) value);
                return unit;
            }
            default: {
                // Each emission gets a new HandlerRequest that wraps the handler. A suspended
                // result is returned as is so the collector can resume later; otherwise the result
                // is Unit.
                Object result = ((SdkState) value).process(new HandlerRequest(null, handler), continuation);
                if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return result;
                }
                return unit;
            }
        }
    }
}
