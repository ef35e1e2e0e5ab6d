package app.payment

/** Why a purchases or products load failed: no signed-in user, or anything else. */
enum class FailureReason {
    STORE_NOT_AUTH,
    OTHER,
}
