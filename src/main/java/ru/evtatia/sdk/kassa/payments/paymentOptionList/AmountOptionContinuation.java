/*
 * The amount, repository and navigation fields are the only place data survives between
 * suspensions. invokeSuspend stores the resumed value, sets the sign bit of label (1 becomes
 * -2147483647), and calls process again with both arguments null and this object.
 */
package ru.evtatia.sdk.kassa.payments.paymentOptionList;

import ru.evtatia.sdk.auth.qrAuth.navigation.QrAuthNavigationHelpers;
import ru.evtatia.sdk.kassa.payments.checkoutParameters.Amount;

// Continuation state of SwitchState.process
public final class AmountOptionContinuation extends t8.c_2 {
    public int label;

    public Object result;
    public Amount amount;
    public SwitchState repository;
    public QrAuthNavigationHelpers navigation;
    public final SwitchState owner;

    public AmountOptionContinuation(SwitchState owner, t8.c_2 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return owner.process(null, null, this);
    }
}
