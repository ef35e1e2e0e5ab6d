package background

import app.composables.ComposeUtilsKt
import app.injection.TelephonyProvider
import java.util.concurrent.ThreadPoolExecutor

/**
 * The job TelephonyProvider.initialize runs on its one-thread executor (TelephonyProvider.kt:81); no file says
 * more of its work than the executor it ends, so it shuts that down once it has run.
 */
class InitializeTask(
    val provider: TelephonyProvider,
    val callback: ComposeUtilsKt,
    val executor: ThreadPoolExecutor,
    val kind: Int,
) : Runnable {
    override fun run() {
        executor.shutdown()
    }
}
