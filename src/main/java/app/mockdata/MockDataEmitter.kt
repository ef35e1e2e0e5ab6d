package app.mockdata

import ru.cyleno.vaglauncher.core.logger.Logger
import kotlinx.coroutines.CoroutineScope

class MockDataEmitter(
    private val source: MockDataSource
) {
    suspend fun emit(scope: CoroutineScope) {
        if(source.connected.get()) Logger.d(TAG, "Connected and start emit data")
        while (source.connected.get()) {
            val inputStream = source.appContext.assets.open(source.filename)
            inputStream.use { source.emitLines(it) }

            // emitLines leaves the flag set at the end of the file, so the loop replays the file
            // until disconnect clears it.
        }
    }

    companion object {
        private const val TAG = "MockDataSource"
    }
}
