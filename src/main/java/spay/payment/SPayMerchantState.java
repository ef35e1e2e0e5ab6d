package spay.payment;

import android.content.Context;

/**
 * Holds the Android Context passed in at construction in a final field.
 */
public final class SPayMerchantState {
    public final Context context;

    public SPayMerchantState(Context context) {
        this.context = context;
    }
}
