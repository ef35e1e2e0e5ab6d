/*
 * Holds the same step-and-reason pair as Failed, but typed as a Failure2 instead.
 */
package app.bridge.handlers

data class Failure(
    val step: Step,
    val reason: SignInService,
) : Failure2
