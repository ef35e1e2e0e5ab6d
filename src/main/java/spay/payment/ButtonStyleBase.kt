package spay.payment

/**
 * Common type the payment classes of this package extend (GetPayOnlineUseCase,
 * OnCloseHintClickEvent, OpenAgreementConditionsClickedEvent, SPayEffectHandler,
 * SPaySdkConfigViewModel...); the shrinker merged their original base under this name, so it holds
 * no members of its own.
 */
abstract class ButtonStyleBase {
    /** The step ThrowingHandler.java:12 overrides: a handler given a value, its dispatcher and continuation. */
    open fun handle(value: Any?, scope: kotlinx.coroutines.CoroutineDispatcher, completion: kotlin.coroutines.Continuation<*>): Any? =
        throw UnsupportedOperationException()
}
