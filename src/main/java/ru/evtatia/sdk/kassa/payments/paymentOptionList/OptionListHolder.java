package ru.evtatia.sdk.kassa.payments.paymentOptionList;

import ru.evtatia.sdk.kassa.payments.model.PaymentMethodModel;

/**
 * Mutable holder for a single payment method model, null until assigned.
 */
public final class OptionListHolder {
    public PaymentMethodModel paymentMethod;

}
