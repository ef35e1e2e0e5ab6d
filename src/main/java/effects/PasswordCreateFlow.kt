package effects

/**
 * The handler a step's effects are applied to (phone/enter StateEffectCollector hands each emitted
 * EffectValue to it). The first commit names no member of it.
 */
interface PasswordCreateFlow
