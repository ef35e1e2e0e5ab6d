package ru.fp.sdk.corext

/** A record that carries the id of the session it was made in. */
interface Identifiable {
    fun getSessionId(): String
}
