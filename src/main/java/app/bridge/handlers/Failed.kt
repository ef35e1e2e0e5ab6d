/*
 * Pairs the Step that failed with its SignInService reason, typed as a ReloadState.
 */
package app.bridge.handlers

data class Failed(
    val step: Step,
    val reason: SignInService,
) : ReloadState
