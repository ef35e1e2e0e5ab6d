package app.log

import java.util.concurrent.atomic.AtomicReference

/**
 * A value set once and read after ([initialize], [requireValue]).
 */
class StateRef : AtomicReference<Any?>()
