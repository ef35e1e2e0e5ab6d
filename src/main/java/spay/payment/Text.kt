/*
 * Wraps a single string as a MarkerInterface value.
 */
package spay.payment

internal data class Text(val text: String) : MarkerInterface
