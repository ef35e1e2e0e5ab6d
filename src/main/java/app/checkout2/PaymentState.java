/*
 * Holds checkout state behind Status: two Intent result launchers, a token, the hosting
 * MainActivity and one Result flow reachable through both channel and sharedChannel. The static
 * paymentMethods set fixes the three accepted method types.
 */
package app.checkout2;

import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.SharedFlowKt;
import android.content.Intent;
import androidx.activity.result.ActivityResultLauncher;
import app.payment.Result;
import app.payment.Status;
import kotlin.collections.ArraysKt;

import java.util.Set;

import ru.cyleno.vaglauncher.MainActivity;
import ru.evtatia.sdk.kassa.payments.checkoutParameters.PaymentMethodType;

public final class PaymentState implements Status {
    public static final Set<PaymentMethodType> paymentMethods =
            ArraysKt.toSet(new PaymentMethodType[] {PaymentMethodType.BANK_CARD, PaymentMethodType.SBERBANK, PaymentMethodType.SBP});

    public ActivityResultLauncher<Intent> primaryMethod;
    public ActivityResultLauncher<Intent> secondaryMethod;
    public String token;
    public MainActivity activity;
    public final MutableSharedFlow<Result> channel;
    public final MutableSharedFlow<Result> sharedChannel;

    public PaymentState() {
        // No replay and one extra buffer slot: a subscribed but slow collector can leave one
        // Result waiting, after which emit suspends and tryEmit fails.
        this.channel = SharedFlowKt.MutableSharedFlow(0, 1, BufferOverflow.SUSPEND);
        this.sharedChannel = this.channel;
    }
}
