package app.trace

/**
 * A request to the recorder's single command loop; commands run one at a time in arrival order.
 */
interface CanTraceCommand {
    /** The "write CAN data" setting changed: on starts a recording, off stops it. */
    data class SettingChanged(val enabled: Boolean) : CanTraceCommand
}
