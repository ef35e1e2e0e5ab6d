package spay.payment

/** What the SDK's component hands a screen besides its view models (NoInternetFragment.kt:58); no member is read. */
interface ScreenDependencies
