package spay.payment

/**
 * What CollectStateCoroutine.kt:11 binds each orders state with, for its screen. Declared in no
 * first-commit file: only the hook called; the screen and the state are handed on as they come.
 */
interface TrackBonusesBinding {
    fun performViewBinding(screen: TrackBonusesScreen, state: OrdersViewModelState)
}

/** The bonus-tracking screen CollectStateCoroutine.kt binds to; no file calls a member of it. */
interface TrackBonusesScreen

/** The orders state CollectStateCoroutine.kt collects; no file reads a member of it. */
interface OrdersViewModelState
