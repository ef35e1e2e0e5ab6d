package app.model2

/** The types a picker hands back, each entry's type (app.auth.EventForwarder kind 12). */
data class OnTypesSelected(val types: List<Any?>)
