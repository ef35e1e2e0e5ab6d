package service

/**
 * The foreground CAN service's state as CanServiceStateReporter holds and reports it; the service
 * is STOPPED until its session reports otherwise.
 */
enum class CanServiceState {
    STOPPED,
}
