/*
 * Wraps a Throwable from loading purchases as a HandleContinuation.
 */
package app.profile

data class PurchasesLoadError(val t: Throwable) : HandleContinuation
