package app.device

/** One subscription TelephonyProvider.getCellInfos reads cells for, by its id. */
data class SubscriptionSlot(val subscriptionId: Int)
