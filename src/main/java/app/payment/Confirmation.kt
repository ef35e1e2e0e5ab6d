package app.payment

/**
 * The backend created the payment and it waits for the user on the bank's page at
 * [confirmationUrl]; [purchaseId] is the payment whose status is asked afterwards.
 */
class Confirmation(
    @JvmField val confirmationUrl: String,
    @JvmField val purchaseId: String,
) : Reason
