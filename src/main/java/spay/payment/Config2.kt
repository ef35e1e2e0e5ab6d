package spay.payment

/**
 * The exception handler SPayInterceptor is built with (SPayInterceptor.kt:10). Declared in no
 * first-commit file and no member of it is called there. Its companion is the screens' way to the
 * SDK's component holder.
 */
internal class Config2 {
    companion object {
        /**
         * The SDK's component holder as some screens reach it (SdkVersionDeprecatedErrorFragment.kt:49
         * `Config2.component`, PayBonusesErrorFragment.kt:56 `Config2.componentHolder`): the one
         * [ComponentHolder.component], handed on.
         */
        val component: ComponentHolder?
            get() = ComponentHolder.component

        val componentHolder: ComponentHolder?
            get() = ComponentHolder.component

        /** The same, as BnplPartsOrderFragment.kt:31 reads it. */
        val appComponent: ComponentHolder?
            get() = ComponentHolder.component
    }
}
