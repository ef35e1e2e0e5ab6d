package spay.payment

/**
 * Common type the payment classes of this package extend (DenyBlock, DeviceFailedCheck,
 * ErrorState, HandleDeviceCheck, HandlePayResult...); the shrinker merged their original base
 * under this name. Its companion resolves the screens' texts.
 */
abstract class AmountFormatter {

    companion object {
        /** The SDK's mode: 5 makes ProviderFactory.kt kind 2 build the local repository. */
        @JvmStatic
        var sdkMode: Int = 0

        /**
         * The SDK's stage as EnvironmentValue.java:13 reads it, once at class load, through
         * getRegion: a number 0 to 6 that picks the sign-in stand. No file sets it, so it stays 0.
         */
        @JvmField
        var DEFAULT_REGION: Int = 0

        /** The stage number EnvironmentValue switches on: the number it is given. */
        @JvmStatic
        fun getRegion(region: Int): Int = region

        /** Resolves a screen text; null gives an empty string so a cleared label stays empty. */
        @JvmStatic
        fun format(text: PaymentTitleText?, context: android.content.Context): String =
            if (text == null) "" else context.getString(text.titleRes, *text.args.toTypedArray())

        /** SeamlessLoginCoroutine.kt:32's name for the first format, over the string provider's context. */
        @JvmStatic
        fun getText(text: PaymentTitleText?, context: android.content.Context): String = format(text, context)

        /** The status texts (StatusTextSetter, OtpViewBinder): a wrapped string, or a screen text as above. */
        @JvmStatic
        fun format(text: MarkerInterface?, context: android.content.Context): String = when (text) {
            is Text -> text.text
            is PaymentTitleText -> format(text, context)
            else -> ""
        }

        /** BnplViewBinder.kt:35's name for the first format (the commission message). */
        @JvmStatic
        fun formatMessage(text: PaymentTitleText?, context: android.content.Context): String = format(text, context)

        /**
         * An amount the gateway counts in minor units (kopecks) as a number with two decimals, for the
         * currency pattern (BnplViewBinder.kt:73-76): 123456 gives "1234.56".
         */
        @JvmStatic
        fun formatAmount(minorUnits: Long): String =
            java.math.BigDecimal.valueOf(minorUnits).movePointLeft(2).setScale(2).toPlainString()
    }
}
