package app.canbus2

internal class ServiceStatusCheck(private val service: CanBusServiceSession) {
    suspend fun checkStatus() {
        val dashboardJob = service.dashboardJob
        // The log file is started only after any dashboard job completes.
        dashboardJob?.join()
        service.fileLogger.get().startLogFile("can_service")
    }
}
