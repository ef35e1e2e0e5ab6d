package handlers

/**
 * The state a command of the SMS-code step hands on to the state handler (ConfirmCodeEffect reads
 * [value] when it runs), as effect.StateBox's state is for the accept-terms commands.
 */
class StateBox(val value: Any?)
