package effects

/**
 * One effect a step emits; the collector (phone/enter StateEffectCollector) applies it to the step's
 * handler.
 */
interface EffectValue {
    fun applyTo(handler: PasswordCreateFlow)
}
