package spay.payment

/**
 * The bank-pay SDK's store that app/di/CancelDispatcher (kind 1) takes its event sink from, field h
 * (a gap, declared in no file of the first commit; only the member read is written).
 */
interface q2_2 {
    val h: Any?
}
