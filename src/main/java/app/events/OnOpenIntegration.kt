package app.events

/** The user opens the box link's paid feature: the purchase screen, or why it is unavailable. */
data object OnOpenIntegration : Action
