package spay.payment

/** A step the bank-pay SDK reports to its log under a fixed name (e.g. the pay-online requests). */
interface NamedEvent {
    fun getValue(): String
}
