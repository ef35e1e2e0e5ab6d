package spay.payment

/**
 * A name the shrinker gave several merged classes: the base of the SDK's status constants
 * (SpayStatusConstants), the effect SPayBaseViewModel2 handles, the session flags PaymentSessionReset
 * sets and the default pins HttpClientConfigurator reads. Only the base the built constants extend
 * is written; it holds no members of its own.
 */
abstract class CallUtils
