package service

/**
 * The state of the CAN worker service as CanServiceStateReporter keeps it for the crash reports
 * (the service starts out, and is reported, stopped).
 */
enum class CanServiceState {
    STOPPED,
}
