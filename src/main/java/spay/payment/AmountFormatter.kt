package spay.payment

/**
 * Common type the payment classes of this package extend (DenyBlock, DeviceFailedCheck,
 * ErrorState, HandleDeviceCheck, HandlePayResult...); the shrinker merged their original base
 * under this name. Its companion resolves the screens' texts.
 */
abstract class AmountFormatter {

    companion object {
        /** Resolves a screen text; null gives an empty string so a cleared label stays empty. */
        @JvmStatic
        fun format(text: PaymentTitleText?, context: android.content.Context): String =
            if (text == null) "" else context.getString(text.titleRes, *text.args.toTypedArray())
    }
}
