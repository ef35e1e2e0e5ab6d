package ru.evtatia.sdk.auth.passport.presentation.bottomSheets

/**
 * The support sheet's data as app/flow3/ComposeLambda2.kt kind 7 reads it (declared in no file): [a] the text
 * above its support button.
 */
class c_2(@JvmField val a: String)
