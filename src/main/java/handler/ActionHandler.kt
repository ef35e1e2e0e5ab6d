package handler

/**
 * Gap: the name ru/evtatia/sdk/auth/select/impl/SelectActionHandler.kt:114-137 and SelectionEffect.kt:24-29 give
 * the reducer's effect handler (March's showEffect, app/flow3/ActionReducer.kt kind 5's first slot), declared
 * in no file: it hands the screen an effect.
 */
typealias ActionHandler<T> = suspend (T) -> Unit
