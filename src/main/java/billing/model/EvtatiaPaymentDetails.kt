package billing.model

/**
 * EvtaTia payment details: amount and timestamps kept as strings; metadata never null.
 */
data class EvtatiaPaymentDetails(
    val paymentId: String,
    val status: String,
    val isPaid: Boolean,
    val amountValue: String?,
    val amountCurrency: String?,
    val description: String?,
    val confirmationUrl: String?,
    val receiptUrl: String?,

    val createdAt: String?,
    val capturedAt: String?,

    val metadata: Map<*, *>,

    val cancellationParty: String?,
    val cancellationReason: String?,
    val cancellationMessage: String?
) {
    /**
     * Why a canceled payment was canceled, as the user is told: the backend's message, else its
     * reason code; null (a plain "canceled") when it gave neither.
     */
    val errorMessage: String?
        get() = cancellationMessage?.takeIf { it.isNotBlank() } ?: cancellationReason?.takeIf { it.isNotBlank() }
}
