package pageaccess

/**
 * Whether a custom-page block may be added (app/compose/support/AppComposeUtils.kt resolvePick reads it):
 * granted, sign-in needed, a purchase of [AccessNeedsPurchase.product] needed, or the check failed.
 */
sealed interface AccessResult

data object AccessGranted : AccessResult

data object AccessNeedsAuth : AccessResult

data class AccessNeedsPurchase(val product: Any?) : AccessResult

data class AccessCheckFailed(val cause: Throwable?) : AccessResult

/** The stored key of a picked block, as the picker hands it on with the block's first config. */
data class PageKey(val value: String)
