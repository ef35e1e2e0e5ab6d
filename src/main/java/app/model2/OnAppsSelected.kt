package app.model2

/** The apps a picker hands back (app.auth.EventForwarder kind 10 sends it to the screen's callback). */
data class OnAppsSelected(val apps: List<Any?>)
