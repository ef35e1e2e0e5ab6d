package spay.payment

/**
 * The options AppInitCoroutine.kt's initApp hands to its [ContextHolder] (:9, :13); no member of them
 * is called. Declared in no first-commit file: written from that use.
 */
interface PaymentOptions
