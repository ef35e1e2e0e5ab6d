package ru.evtatia.sdk.kassa.payments.paymentAuth

import androidx.fragment.app.Fragment

/**
 * The payment-auth screen's fragment. Its own content stands in no file; what is written here is
 * what PaymentAuthFragmentLambda uses of it: a Fragment whose arguments carry AMOUNT_KEY and
 * LINK_WALLET_KEY, and whose parent fragment manager takes its result.
 */
class PaymentAuthFragment : Fragment()
