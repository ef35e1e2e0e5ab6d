package spay.payment

/**
 * A holder of one current value, as spay/payment/CardFlowMapper.kt's mode 1 unwraps it
 * (`(value as ValueWrapper).value`). Declared in no first-commit file: written from that use, the
 * one member called.
 */
interface ValueWrapper {
    val value: Any?
}
