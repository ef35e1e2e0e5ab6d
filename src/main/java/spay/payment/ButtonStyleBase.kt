package spay.payment

/**
 * Common type the payment classes of this package extend (GetPayOnlineUseCase,
 * OnCloseHintClickEvent, OpenAgreementConditionsClickedEvent, SPayEffectHandler,
 * SPaySdkConfigViewModel...); the shrinker merged their original base under this name, so it holds
 * no members of its own.
 */
abstract class ButtonStyleBase {
    /** The style's resolution that app/ui/compose3/PayStateLambda.kt:197 asks for; its body stands in no file. */
    open fun resolve(): Any? = null

    /** The step ThrowingHandler.java:12 overrides: a handler given a value, its dispatcher and continuation. */
    open fun handle(value: Any?, scope: kotlinx.coroutines.CoroutineDispatcher, completion: kotlin.coroutines.Continuation<*>): Any? =
        throw UnsupportedOperationException()

    /**
     * handle as a suspend call, with the caller's continuation (ForwardActionCoroutine.kt:12 and
     * RefreshCollector.kt:13 call it on OrderProcessingHandler and StatusUpdateAction).
     */
    suspend fun process(value: Any?, scope: kotlinx.coroutines.CoroutineDispatcher): Any? =
        kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn { handle(value, scope, it) }

    /**
     * The statics the shrinker merged into this class that BonusCalculator.java:70-71, :115 call: the
     * bonus-mode and flag checks are FeatureToggles' (the same checks PaymentSetupCoroutine.kt:36, :40
     * calls under that name), and a tool's precalculated bonus counts as 0 when there is none.
     */
    companion object {
        @JvmStatic
        fun hasFeature(settings: SettingsHolder, mode: FeatureMode): Boolean = when (mode) {
            FeatureMode.ONE_OF -> FeatureToggles.isBonusModeEnabled(settings, BonusMode.ONE_OF)
        }

        @JvmStatic
        fun isFeatureEnabled(settings: SettingsHolder, flag: FeatureFlag, source: Source?): Boolean =
            FeatureToggles.isEnabled(settings, flag, source)

        @JvmStatic
        fun toBonusValue(precalculatedBonuses: Int?): Int = precalculatedBonuses ?: 0
    }
}

/** The bonus mode BonusCalculator.java:70 asks hasFeature for: ONE_OF (FeatureToggles' BonusMode.ONE_OF). */
enum class FeatureMode {
    ONE_OF,
}
