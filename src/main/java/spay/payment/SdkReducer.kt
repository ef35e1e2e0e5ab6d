package spay.payment

/**
 * The pay sheet's reducer as EffectCoroutine (kinds 0/1: RefreshLoop, IdleState) and
 * OrderProcessingHandler (ShowLoadingScreen) hand it states: the reducer is cast to it
 * (EffectCoroutine.java:47, :51; OrderProcessingHandler.java:21). Declared in no first-commit
 * file: only the member called.
 */
interface SdkReducer {
    fun reduce(state: Any)
}
