/*
 * Action that carries a raw string value; no format check happens on construction.
 */
package app.events

data class OnIpAddressChanged(val value: String) : Action
