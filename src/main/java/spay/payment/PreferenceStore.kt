package spay.payment

/**
 * The SDK's preference store, which SavePreferenceCoroutine (its edit block: one string under one
 * key) holds as its owner. No built file saves a preference through it yet, so it has no members.
 */
class PreferenceStore
