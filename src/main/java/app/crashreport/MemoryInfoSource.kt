package app.crashreport

/**
 * The memory figures the trim loop logs before and after a trim; ProcMemoryInfoSource reads them
 * from the runtime and /proc/self/status.
 */
internal interface MemoryInfoSource {
    fun getMemoryInfo(): ProcessMemorySnapshot
}
