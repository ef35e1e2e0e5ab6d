package spay.payment

/**
 * The bank-pay SDK's configuration as SPayAnalytics keeps it. No file calls a member of it, so only
 * the type is written.
 */
interface SpayConfig
