package spay.sdk.domain.model.response.paymentToken.errorResponse

/**
 * The gateway's anti-fraud verdict that comes with a refused payment token: the review and deny
 * screens (ReviewHint, DenyBlock, DenyMode) carry it as it came. No built screen reads its fields
 * yet.
 */
class FraudMonCheckResult
