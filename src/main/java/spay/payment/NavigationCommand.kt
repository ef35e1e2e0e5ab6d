package spay.payment

/**
 * A navigation command of the pay sheet; SPayFlowCoroutine.kt:28-31 (first commit) passes on ToDirection
 * and drops every other. Declared in no first-commit file; only the command it matches.
 */
sealed class NavigationCommand {
    class ToDirection(val direction: Any?) : NavigationCommand()
}
