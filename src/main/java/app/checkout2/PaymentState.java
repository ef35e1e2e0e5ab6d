package app.checkout2;

import app.flow.EventChannel;
import app.flow.FlowFactory;
import app.payment.Status;
import app.payment.method.PaymentMethod;
import ListEncoder.ArrayAccessKt;

import java.util.Set;

import ru.cyleno.vaglauncher.MainActivity;
import ru.evtatia.sdk.kassa.payments.checkoutParameters.PaymentMethodType;

/**
 * Checkout state: the accepted payment method types, the chosen primary and secondary methods, a
 * token, and one event channel.
 */
public final class PaymentState implements Status {
    /**
     * Built once and shared by every instance.
     */
    public static final Set paymentMethods =
            ArrayAccessKt.toSet(new PaymentMethodType[] {PaymentMethodType.BANK_CARD, PaymentMethodType.SBERBANK, PaymentMethodType.SBP});

    public PaymentMethod primaryMethod;
    public PaymentMethod secondaryMethod;
    public String token;
    public MainActivity activity;
    public final EventChannel channel;
    public final EventChannel sharedChannel;

    public PaymentState() {
        this.channel = FlowFactory.create(1, 5, null);
        // Both fields refer to the same channel, so events sent through either reach the same
        // collectors.
        this.sharedChannel = this.channel;
    }
}
