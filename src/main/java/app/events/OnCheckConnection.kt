package app.events

/** The user asks whether the box at the entered address answers (the connection card's button). */
data object OnCheckConnection : Action
