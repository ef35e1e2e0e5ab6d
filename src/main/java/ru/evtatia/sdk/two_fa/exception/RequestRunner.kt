package ru.evtatia.sdk.two_fa.exception

/** Runs a two-factor request; what it throws becomes the failure of the Result (app/classfile/ServiceAdapter.kt:379, :429, :436). */
object RequestRunner {
    @JvmStatic
    suspend fun a(request: suspend () -> Any?): Result<Any?> =
        try {
            Result.success(request())
        } catch (e: kotlinx.coroutines.CancellationException) {
            throw e
        } catch (e: Exception) {
            Result.failure(e)
        }
}
