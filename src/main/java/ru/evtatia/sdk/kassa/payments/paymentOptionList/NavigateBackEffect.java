/*
 * Stateless option-list effect, shared as one INSTANCE and compared by identity.
 */
package ru.evtatia.sdk.kassa.payments.paymentOptionList;

public final class NavigateBackEffect extends OptionListEffect {
    public static final NavigateBackEffect INSTANCE = new NavigateBackEffect();
}
