/*
 * State event that carries the local session id string.
 */
package spay.payment

data class SetLocalSessionId(val localSessionId: String) : BaseState()
