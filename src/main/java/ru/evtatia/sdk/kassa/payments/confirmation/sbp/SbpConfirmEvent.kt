package ru.evtatia.sdk.kassa.payments.confirmation.sbp

/**
 * The SBP confirmation's click action with the string its callback was built with (its one sender
 * is the shrinker-merged NicknameEventEmitter, index 1).
 */
class SbpConfirmEvent(val value: String)
