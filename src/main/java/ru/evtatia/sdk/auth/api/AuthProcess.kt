package ru.evtatia.sdk.auth.api

/**
 * The next step a server process asks for. Login, enrollment and password recovery answer with
 * their own families of steps; the router opens the screen of whichever step came back.
 */
interface AuthProcess {
    /** Id of the server process; every later call of the same process names it. */
    val processId: String
}
