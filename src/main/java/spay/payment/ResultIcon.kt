package spay.payment

import ru.cyleno.vaglauncher.R

/**
 * The icon a check gives: success or error (PaymentToolAvailabilityCheck.kt); StatusFlowAction kind 0 shows
 * its iconRes (StatusFlowAction.java:42). No file shows the art: placeholder drawables.
 */
enum class ResultIcon(@JvmField val iconRes: Int) {
    SUCCESS(R.drawable.spay_ic_result_success),
    ERROR(R.drawable.spay_ic_result_error),
}
