package app.payment

/** Paid launcher features checked by their feature key (InAppPaymentsRepository.checkPaidFeatureAvailable). */
enum class LauncherOption {
    SEND_TRACK_TO_DASHBOARD,
}
