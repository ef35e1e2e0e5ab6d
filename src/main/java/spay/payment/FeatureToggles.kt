package spay.payment

/**
 * The feature-flag check CardToolSelectCoroutine.kt:19-20 calls with the SDK's settings, a flag and
 * a source (null there). Declared in no first-commit file: written as the settings' own check,
 * SettingsHolder.isEnabled (a flag is on once the configuration set it to true).
 */
object FeatureToggles {
    @JvmStatic
    fun isEnabled(settings: SettingsHolder, flag: FeatureFlag, source: Source?): Boolean =
        settings.isEnabled(flag)
}

/** Who a flag check is asked for: CardToolSelectCoroutine passes none, PaymentSetupCoroutine.kt:36 BY_SYSTEM. */
enum class Source {
    BY_SYSTEM,
}
