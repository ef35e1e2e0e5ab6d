package ru.evtatia.sdk.kassa.payments.contract.additional_info;

import android.os.Parcelable;

/**
 * Parcelable so it can travel as the ADDITIONAL_INFO_PARAMS intent extra.
 */
public abstract class AdditionalInfoParams implements Parcelable {
}
