package app.payment

/**
 * How a purchase attempt ended when it did not succeed: still pending ([NetworkReason]),
 * timed out, canceled with a text, failed with a throwable, or unknown.
 */
interface Reason
