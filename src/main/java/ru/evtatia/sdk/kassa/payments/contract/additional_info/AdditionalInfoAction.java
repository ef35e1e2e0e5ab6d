/*
 * One Function0 class stands for several actions of AdditionalInfoActivity, and actionId picks
 * which one. Id 0 reads the ADDITIONAL_INFO_PARAMS parcelable extra from the launch intent and
 * returns it as AdditionalInfoParams. Every other id finishes the activity and returns Unit.
 */
package ru.evtatia.sdk.kassa.payments.contract.additional_info;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

public final class AdditionalInfoAction implements Function0 {
    public final int actionId;
    public final AdditionalInfoActivity activity;

    public AdditionalInfoAction(AdditionalInfoActivity additionalInfoActivity, int i) {
        this.actionId = i;
        this.activity = additionalInfoActivity;
    }

    @Override
    public final Object invoke() {
        Object obj = Unit.INSTANCE;
        int i = this.actionId;
        Object obj2 = this.activity;
        switch (i) {
            case 0:
                int i2 = AdditionalInfoActivity.stableFlags;
                // getParcelableExtra yields null when the key is absent, and that case fails fast
                // with IllegalArgumentException rather than returning null.
                Object parcelableExtra = ((AdditionalInfoActivity) obj2).getIntent().getParcelableExtra("ADDITIONAL_INFO_PARAMS");
                if (parcelableExtra != null) {
                    // The cast throws ClassCastException if the extra is some other Parcelable
                    // type.
                    return (AdditionalInfoParams) parcelableExtra;
                }
                throw new IllegalArgumentException("Required value was null.");
            // Ids 1, 2, 3 and any other value all behave the same way: they close the activity.
            case 1:
                int i3 = AdditionalInfoActivity.stableFlags;
                ((AdditionalInfoActivity) obj2).finish();
                return obj;
            case 2:
                int i4 = AdditionalInfoActivity.stableFlags;
                ((AdditionalInfoActivity) obj2).finish();
                return obj;
            case 3:
                int i5 = AdditionalInfoActivity.stableFlags;
                ((AdditionalInfoActivity) obj2).finish();
                return obj;
            default:
                int i6 = AdditionalInfoActivity.stableFlags;
                ((AdditionalInfoActivity) obj2).finish();
                return obj;
        }
    }
}
