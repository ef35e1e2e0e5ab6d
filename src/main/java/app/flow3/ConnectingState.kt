package app.flow3

/** The state value that account.delete.StateSetterAction's kind 5 puts in its holder. */
object ConnectingState
