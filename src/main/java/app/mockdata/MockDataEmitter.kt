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

            // emitLines clears the flag at the end of the file, so setting it again makes the loop
            // replay the file.
            source.connected.set(true)
        }
    }

    companion object {
        private const val TAG = "MockDataSource"
    }
}
