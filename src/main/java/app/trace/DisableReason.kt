package app.trace

/**
 * Why a CAN trace recording stopped; [code] goes into the trace file's footer.
 */
enum class DisableReason(val code: String) {
    USER_DISABLED("user_disabled"),
    MEMORY_PRESSURE("memory_pressure"),
    FAILURE("failure"),
}
