package spay.payment

/**
 * Common type the gateway's request interceptors (DefaultInterceptor) extends; the shrinker merged its original base under this name, so it holds no
 * members of its own. DefaultInterceptor is a screen event as well (SpayViewModel.handleEvent tests a
 * ScreenEvent for it, SpayViewModel.kt:26), so the merged base extends ScreenEvent.
 */
interface RequestInterceptor : ScreenEvent
