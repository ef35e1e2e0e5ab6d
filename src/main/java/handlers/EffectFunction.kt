package handlers

/** effect.EffectFunction (the march stateHandler) as the SMS-code step's commands name it (phone/confirm/impl). */
typealias EffectFunction = effect.EffectFunction
