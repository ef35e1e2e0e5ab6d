/*
 * Declares an abstract Parcelable that exposes payment option details, an int kind and a saved
 * flag; concrete subclasses must supply these three and Parcelable's own methods.
 */
package ru.evtatia.sdk.kassa.payments.payment.tokenize;

import android.os.Parcelable;

import ru.evtatia.sdk.kassa.payments.model.PaymentOptionDetails;

public abstract class TokenizeParams implements Parcelable {
    public abstract PaymentOptionDetails getPaymentMethod();

    public abstract int getPaymentMethodKind();

    public abstract boolean isSaved();
}
