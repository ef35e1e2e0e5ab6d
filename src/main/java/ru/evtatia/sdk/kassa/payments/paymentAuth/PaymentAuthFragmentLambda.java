/*
 * Acts as a no-argument callback for PaymentAuthFragment, with its behavior fixed by the id given
 * at construction. Ids 0 and 1 publish a one-entry Bundle under the result key through the
 * fragment result API, holding ScreenResult SUCCESS or CANCEL under the extra key, and then pop
 * the parent fragment manager's back stack. Id 2 returns the Amount argument, and every other id
 * returns the boolean link-wallet argument.
 */
package ru.evtatia.sdk.kassa.payments.paymentAuth;

import android.os.BaseBundle;
import android.os.Bundle;

import kotlin.jvm.functions.Function0;

import ru.evtatia.sdk.kassa.payments.checkoutParameters.Amount;
import ru.evtatia.sdk.kassa.payments.navigation.ScreenResult;

/**
 * Fragment callbacks chosen by {@code id}: 0 reports success, 1 reports cancel,
 * 2 reads the amount argument, any other value reads the link-wallet argument.
 */
public final class PaymentAuthFragmentLambda implements Function0 {
    public final int id;
    public final PaymentAuthFragment fragment;

    public PaymentAuthFragmentLambda(PaymentAuthFragment paymentAuthFragment, int id) {
        this.id = id;
        this.fragment = paymentAuthFragment;
    }

    @Override
    public final Object invoke() {
        switch (this.id) {
            case 0:
                {
                    kotlin.Pair[] pairs = new kotlin.Pair[1];
                    ScreenResult screenResult = ScreenResult.SUCCESS;
                    androidx.fragment.app.Fragment fragment = this.fragment;
                    pairs[0] = new kotlin.Pair("ru.evtatia.sdk.kassa.payments.impl.paymentAuth.PAYMENT_AUTH_RESULT_EXTRA", screenResult);
                    // setFragmentResult runs before popBackStack, so the result is already stored
                    // by the time the fragment leaves the stack.
                    androidx.fragment.app.FragmentKt.setFragmentResult(fragment,
                            "ru.evtatia.sdk.kassa.payments.impl.paymentAuth.PAYMENT_AUTH_RESULT_KEY", androidx.core.os.BundleKt.bundleOf(pairs));
                    // popBackStack only queues the pop; the fragment manager performs it later,
                    // and this method returns kotlin.Unit.INSTANCE right away.
                    fragment.getParentFragmentManager().popBackStack();
                    return kotlin.Unit.INSTANCE;
                }
            case 1:
                {
                    kotlin.Pair[] pairs = new kotlin.Pair[1];
                    ScreenResult screenResult = ScreenResult.CANCEL;
                    androidx.fragment.app.Fragment fragment = this.fragment;
                    pairs[0] = new kotlin.Pair("ru.evtatia.sdk.kassa.payments.impl.paymentAuth.PAYMENT_AUTH_RESULT_EXTRA", screenResult);
                    androidx.fragment.app.FragmentKt.setFragmentResult(fragment,
                            "ru.evtatia.sdk.kassa.payments.impl.paymentAuth.PAYMENT_AUTH_RESULT_KEY", androidx.core.os.BundleKt.bundleOf(pairs));
                    fragment.getParentFragmentManager().popBackStack();
                    return kotlin.Unit.INSTANCE;
                }
            case 2:
                {
                    Amount amount;
                    // getArguments returns null when no Bundle was set; that case and a missing or
                    // null AMOUNT_KEY entry both reach the IllegalStateException below.
                    Bundle arguments = this.fragment.getArguments();
                    Amount amount2 = null;
                    if (arguments != null) {
                        amount = (Amount) arguments.getParcelable("ru.evtatia.sdk.kassa.payments.impl.paymentAuth.AMOUNT_KEY");
                    } else {
                        amount = null;
                    }
                    if (amount != null) {
                        amount2 = amount;
                    }
                    if (amount2 != null) {
                        return amount2;
                    }
                    throw new IllegalStateException("AMOUNT_KEY should be passed");
                }
            default:
                {
                    BaseBundle arguments = this.fragment.getArguments();
                    if (arguments == null) {
                        throw new IllegalStateException("LINK_WALLET_KEY should be passed");
                    }
                    // A Bundle without LINK_WALLET_KEY returns false here instead of throwing;
                    // only a null Bundle raises the exception above.
                    return arguments.getBoolean("ru.evtatia.sdk.kassa.payments.impl.paymentAuth.LINK_WALLET_KEY");
                }
        }
    }
}
