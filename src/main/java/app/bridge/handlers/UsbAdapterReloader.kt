/*
 * Reconnects the USB adapter by running six steps in a fixed order: disconnect, connect, send the
 * init sequence, set the CAN bus speed, disconnect, then connect again. Each step goes through
 * runTimed, which applies a timeout, reports the outcome to diagnostics and turns a problem into a
 * Failure tagged with that step. The first Failure ends the sequence, and ReloadSuccess comes back
 * only after all six steps pass. The adapter and the reporter are reached through Lazy providers,
 * so they are resolved only when reload runs.
 */
package app.bridge.handlers

import dagger.Lazy
import app.concurrency.AppDispatchers
import app.crashreport.MemoryTrimReporter
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeout
import ru.cyleno.vaglauncher.core.logger.Logger
import usb.connection.ConnectedDevice
import usb.connection.CanBusSpeed
import usb.connection.UsbConnectionState
import usb.connection.UsbDataSource
import java.util.concurrent.CancellationException
import java.util.concurrent.TimeUnit

class UsbAdapterReloader @javax.inject.Inject constructor(
    private val serialDataSource: Lazy<UsbDataSource>,
    internal val coroutineDispatchers: Lazy<AppDispatchers>,
    private val diagnosticsReporter: Lazy<MemoryTrimReporter>,
) {
    companion object {
        /**
         * The limit applies to each step separately. The whole reload can therefore take up to six
         * times this value, plus 1300 ms of fixed delays.
         */
        private const val COMMAND_TIMEOUT_MILLIS = 3_000L
        private const val TAG = "UsbAdapterReloader"
    }

    // Runs the reload steps in order and stops at the first step that fails.
    suspend fun reload(): Failure2 =
        withContext(coroutineDispatchers.get().io) {
            val adapter = serialDataSource.get()

            runTimed(Step.INITIAL_DISCONNECT) {
                adapter.disconnect()
                null
            }?.let { return@withContext it }
            delay(500)

            // connectionResultOf turns a ConnectedDevice into null, which counts as success. Any
            // other connection state becomes a Connection failure.
            runTimed(Step.FIRST_CONNECT) { adapter.connect().connectionResultOf() }?.let { return@withContext it }
            delay(200)

            runTimed(Step.INITIALIZE) {
                adapter.sendInitSequence()
                null
            }?.let { return@withContext it }
            delay(200)

            runTimed(Step.SET_SPEED) {
                adapter.setCanBusSpeed(CanBusSpeed.SPEED_100_KBIT)
                null
            }?.let { return@withContext it }
            delay(200)

            runTimed(Step.FINAL_DISCONNECT) {
                adapter.disconnect()
                null
            }?.let { return@withContext it }
            delay(200)

            runTimed(Step.FINAL_CONNECT) { adapter.connect().connectionResultOf() }?.let { return@withContext it }
            // This line is reached only when all six runTimed calls have returned null.
            ReloadSuccess
        }

    // Runs one step under a timeout and records its outcome; returns null when the step succeeded.
    private suspend fun runTimed(
        step: Step,
        block: suspend () -> SignInService?,
    ): Failure? {
        val startTimeNanos = System.nanoTime()
        // The "started" record always carries a duration of 0 and is written before the block
        // runs.
        recordOperation(step, 0, "started")

        return try {
            val result =
                withTimeout(COMMAND_TIMEOUT_MILLIS) {
                    block()
                }
            val durationMillis = elapsedMillis(startTimeNanos)
            if (result == null) {
                recordOperation(step, durationMillis, "success")
                null
            } else {
                recordOperation(step, durationMillis, result.resultLabel())
                Failure(step, result)
            }
        } catch (e: CancellationException) {
            // TimeoutCancellationException is the only cancellation turned into a failure. Any
            // other cancellation is rethrown, so cancelling the caller's coroutine still stops the
            // reload.
            if (e is TimeoutCancellationException) {
                recordOperation(step, elapsedMillis(startTimeNanos), Timeout.resultLabel())
                Failure(step, Timeout)
            } else {
                throw e
            }
        } catch (e: Throwable) {
            val typeName = e.javaClass.simpleName
            // simpleName is blank for anonymous classes, so the full class name is used instead.
            val result = ExceptionResult(typeName.ifBlank { e.javaClass.name })
            recordOperation(step, elapsedMillis(startTimeNanos), result.resultLabel())
            Failure(step, result)
        }
    }

    private fun recordOperation(
        step: Step,
        durationMillis: Long,
        result: String,
    ) {
        // A failure to record is only logged and never thrown, so diagnostics cannot change a
        // step's result.
        runCatching {
            diagnosticsReporter.get().recordUsbOperation(step.key, durationMillis, result)
        }.onFailure { error ->
            Logger.e(TAG, "Failed to record USB operation diagnostics", error)
        }
    }

    private fun elapsedMillis(startTimeNanos: Long): Long {
        // nanoTime is monotonic, and the conversion truncates, so 1_999_999 ns gives 1 ms.
        return TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - startTimeNanos)
    }

    private fun SignInService.resultLabel(): String {
        return when (this) {
            Timeout -> "timeout"
            is Connection -> "connection_$result"
            is ExceptionResult -> "exception_$type"
        }
    }

    private fun UsbConnectionState.connectionResultOf(): Connection? {
        return when (this) {
            is ConnectedDevice -> null
            else -> {
                // The label is the state's class name, or its toString when that name is blank.
                val resultName = this::class.java.simpleName
                Connection(resultName.ifBlank { this.toString() })
            }
        }
    }
}
