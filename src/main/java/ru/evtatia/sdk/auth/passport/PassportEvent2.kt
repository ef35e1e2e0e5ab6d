package ru.evtatia.sdk.auth.passport

/**
 * Common type of the events the screen reacts to in passport; handlers switch over the
 * subclasses in this package. Open (not sealed) because two of them (StartBindingSocialAccount,
 * UnbindSocialAccount) are Java classes.
 */
abstract class PassportEvent2
