package spay.payment

/**
 * The payer's SDK session as SessionHolder keeps it. No built step reads its fields yet.
 */
class SessionInfo
