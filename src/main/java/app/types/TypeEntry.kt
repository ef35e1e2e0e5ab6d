package app.types

/** A picker's entry; app.auth.EventForwarder kind 12 reads its type when the entries are chosen. */
data class TypeEntry(val type: Any?)
