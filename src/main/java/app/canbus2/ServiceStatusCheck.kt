package app.canbus2

internal class ServiceStatusCheck(private val service: CanBusServiceSession) {
    suspend fun checkStatus() {
        val previousJob = service.previousJob
        // The log file is started only after the previous session's stop (which flushes the log)
        // completes.
        previousJob?.join()
        service.fileLogger.get().startLogFile("can_service")
    }
}
