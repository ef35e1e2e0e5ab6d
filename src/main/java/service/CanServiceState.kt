package service

/**
 * The foreground CAN service's state: CanBusServiceSession sets it as its link to the adapter
 * changes, CanServiceStateReporter reports it; the service is STOPPED until its session runs.
 */
enum class CanServiceState {
    STOPPED,
    CONNECTING,
    WAITING_USB_PERMISSION,
    CONNECTED,
    DISCONNECTED,
    RECONNECT_SCHEDULED,
}
