package app.crashreport

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.crashlytics.internal.concurrency.CrashlyticsWorkers
import com.google.firebase.crashlytics.internal.metadata.UserMetadata
import kotlin.concurrent.thread

/**
 * The custom keys that the Crashlytics SDK holds for its next report. The SDK has no getter for them:
 * setCustomKey hands the key to its own "common" worker, which puts it in the session's UserMetadata.
 * So this waits for that worker (off the main thread, as the SDK's await insists) and then reads the
 * UserMetadata that FirebaseCrashlytics.core's controller holds.
 */
fun crashlyticsKeys(): Map<String, String> {
    val core = field(FirebaseCrashlytics.getInstance(), "core")
    val workers = field(core, "crashlyticsWorkers") as CrashlyticsWorkers
    thread { workers.common.await() }.join()
    val metadata = field(field(core, "controller"), "userMetadata") as UserMetadata
    return metadata.customKeys
}

private fun field(owner: Any, name: String): Any =
    owner.javaClass.getDeclaredField(name).apply { isAccessible = true }.get(owner)!!
