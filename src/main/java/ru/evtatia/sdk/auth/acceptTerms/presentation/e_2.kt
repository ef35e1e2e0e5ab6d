package ru.evtatia.sdk.auth.acceptTerms.presentation

/**
 * The accept-terms screen's state as app/flow3/ComposeLambda2.kt kind 3 reads it (declared in no file): [a], a
 * request runs, so the accept button waits.
 */
class e_2(@JvmField val a: Boolean)
