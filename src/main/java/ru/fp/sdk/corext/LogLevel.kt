package ru.fp.sdk.corext

/**
 * How much the SDK logs, as the server sets it remotely. [priority] follows android.util.Log's
 * priorities, so a level lets through the events of its own priority and above.
 */
enum class LogLevel(val priority: Int) {
    VERBOSE(2),
    DEBUG(3),
    INFO(4),
    WARN(5),
    ERROR(6),
    ;

    fun isEnabledFor(eventPriority: Int): Boolean = eventPriority >= priority
}
