package app.ixderia

/** One-off results of the fuel-type editor; both leave the screen (IxdeRiaEventHandler). */
sealed interface IxdeRiaEvent {
    /** The fuel type was stored. */
    data object Saved : IxdeRiaEvent

    /** The editor is left without saving, or the edited fuel no longer exists. */
    data object Close : IxdeRiaEvent
}
