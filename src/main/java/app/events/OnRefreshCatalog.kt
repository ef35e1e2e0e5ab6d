package app.events

/** The user asks for the box's metrics.js again (the catalogue card's button). */
data object OnRefreshCatalog : Action
