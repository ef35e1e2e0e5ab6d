package service

/**
 * The foreground CAN service's state as CanServiceStateReporter holds and reports it; the service
 * is STOPPED until its session reports otherwise. FORCE_STOPPED is a stop the user asked for, which
 * the starter does not undo on resume or at boot.
 */
enum class CanServiceState {
    STOPPED,
    STARTED,
    FORCE_STOPPED,
}
