package spay.payment

/**
 * The feature-flag checks CardToolSelectCoroutine.kt:19-20 and PaymentSetupCoroutine.kt:36 call
 * with the SDK's settings, a flag and a source. Declared in no first-commit file: written as the settings' own check,
 * SettingsHolder.isEnabled (a flag is on once the configuration set it to true).
 */
object FeatureToggles {
    @JvmStatic
    fun isEnabled(settings: SettingsHolder, flag: FeatureFlag, source: Source?): Boolean =
        settings.isEnabled(flag)

    /**
     * Whether the bonus mode [mode] is on (PaymentSetupCoroutine.kt:40). ONE_OF: one of the
     * bonus flags is set.
     */
    @JvmStatic
    fun isBonusModeEnabled(settings: SettingsHolder, mode: BonusMode): Boolean = when (mode) {
        BonusMode.ONE_OF -> BONUS_FLAGS.any { settings.isEnabled(it) }
    }

    private val BONUS_FLAGS = listOf(
        FeatureFlag.S_BONUSES,
        FeatureFlag.S_BONUSES_PAYMENT,
        FeatureFlag.S_BONUSES_PAYMENT_V2,
        FeatureFlag.S_BONUSES_PAYMENT_V2_FIX,
    )
}

/** The bonus modes a check can ask for; PaymentSetupCoroutine.kt:40 asks ONE_OF. */
enum class BonusMode {
    ONE_OF,
}

/** Who a flag check is asked for: CardToolSelectCoroutine passes none, PaymentSetupCoroutine.kt:36 BY_SYSTEM. */
enum class Source {
    BY_SYSTEM,
}
