package app.payment

/**
 * A paid feature is locked: [token] is the feature key no active purchase enables, so the screen
 * can offer the product that does.
 */
class TokenPayload(@JvmField val token: String) : Payload
