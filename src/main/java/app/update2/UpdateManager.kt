/*
 * Downloads update APKs into an "updates" folder under the app's private files directory and
 * reports progress and the outcome through a StateFlow. downloadUpdate wraps downloadApk, which
 * streams the HTTP body into a ".part" file and only renames it to the name from buildApkFile once
 * the stream has been fully copied, so an interrupted transfer leaves just the ".part" file
 * behind. findLatestDownloadedUpdate later reads those file names back through parseApkFile,
 * keeping only versions newer than the installed one and deleting the rest. The downloadInProgress
 * flag is shared with callers, which set it, and downloadUpdate clears it.
 */
package app.update2

import app.concurrency.AppDispatchers

import android.content.Context
import android.os.Build
import app.releases.ReleaseApiException
import app.update.AppUpdate
import app.update.DownloadedUpdate
import app.update.UpdateSource
import app.update.UpdateStatus
import app.version.AppVersionProvider
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CancellationException
import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import java.io.File
import java.util.concurrent.atomic.AtomicBoolean
import javax.inject.Provider
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import okhttp3.OkHttpClient
import okhttp3.Request

@Singleton
class UpdateManager @Inject constructor(
    @JvmField internal val okHttpClientBuilder: Provider<OkHttpClient.Builder>,
    private val installedAppInfo: Provider<AppVersionProvider>,
    @ApplicationContext @JvmField internal val context: Context,
    dispatchers: AppDispatchers
) : UpdateSource {

    /**
     * SupervisorJob keeps one failed child coroutine from cancelling its siblings or the scope;
     * work launched here runs on the IO dispatcher.
     */
    internal val scope = CoroutineScope(SupervisorJob() + dispatchers.io)
    /**
     * Built on first use from a fresh Builder taken from the provider; downloadApk reads it.
     */
    private val okHttpClient = lazy { okHttpClientBuilder.get().build() }
    private val httpClientFallback = lazy { okHttpClientBuilder.get().build() }
    internal val downloadInProgress = AtomicBoolean(false)

    /** Opens the system installer on a downloaded APK. */
    @Suppress("UNCHECKED_CAST")
    val installer: CanTraceCommand by lazy(ProviderFactory(this, 1) as () -> CanTraceCommand)
    /**
     * Starts at Idle and is written only by this class: progress percentages during a download,
     * then Downloaded or Failed.
     */
    private val updateState: MutableStateFlow<UpdateStatus> =
        MutableStateFlow(UpdateStatus.Idle)
    override val updateFlow: StateFlow<UpdateStatus> = updateState.asStateFlow()

    /**
     * Downloads [appUpdate] into the updates folder and publishes the outcome on [updateFlow]:
     * Downloaded when the APK is complete, Failed otherwise. It always releases
     * [downloadInProgress], which the caller set to start it.
     */
    suspend fun downloadUpdate(appUpdate: AppUpdate) {
        try {
            downloadApk(appUpdate, buildApkFile(appUpdate))
            // Reached only after downloadApk has moved the finished file to its final name, so
            // Downloaded always refers to a complete file.
            updateState.value = UpdateStatus.Downloaded(DownloadedUpdate(appUpdate.versionName, appUpdate.versionCode))
        } catch (cancelled: CancellationException) {
            throw cancelled
        } catch (failure: Exception) {
            updateState.value = UpdateStatus.Failed(failure)
        } finally {
            // Runs on success, failure and cancellation alike, so the flag can't stay stuck at
            // true.
            downloadInProgress.set(false)
        }
    }

    /**
     * Failures propagate to the caller: ReleaseApiException for a non-2xx status or a missing
     * body, plus any I/O error or cancellation.
     */
    suspend fun downloadApk(
        appUpdate: AppUpdate,
        outputFile: File
    ) {
        val partFile = File(outputFile.path + ".part")
        // Drops any leftover partial file from an earlier attempt before writing starts.
        partFile.delete()

        val downloadCall = Request.Builder()
            .url(appUpdate.downloadUrl)
            .build()
            .let { request -> okHttpClient.value.newCall(request) }

        // FirebasePerfOkHttpClient.execute runs the call synchronously with Firebase Performance
        // network tracing; use closes the response even when an exception is thrown.
        FirebasePerfOkHttpClient.execute(downloadCall).use { response ->
            if (!response.isSuccessful) {
                throw ReleaseApiException(response.code)
            }
            val body = response.body ?: throw ReleaseApiException(response.code)
            // contentLength() is -1 when the server sends no length, so the size from the update
            // metadata is used instead; if that is also 0 or less, progress stays -1.
            val totalBytes = body.contentLength().takeIf { it > 0 } ?: appUpdate.sizeBytes
            body.byteStream().use { input ->
                partFile.outputStream().use { output ->
                    val buffer = ByteArray(8_192)
                    var bytesCopied = 0L
                    var lastProgress = -1
                    while (true) {
                        // The blocking read can't be cancelled, so cancellation is checked once
                        // per chunk of up to 8 KiB; throwing here leaves the ".part" file in
                        // place.
                        coroutineContext.ensureActive()
                        val bytes = input.read(buffer)
                        if (bytes == -1) break
                        output.write(buffer, 0, bytes)
                        bytesCopied += bytes
                        // Multiplying before dividing keeps integer division from rounding to
                        // zero: with totalBytes 2,000,000 and bytesCopied 20,000, 2,000,000 /
                        // 2,000,000 gives 1.
                        val progress = if (totalBytes > 0) {
                            ((bytesCopied * 100) / totalBytes).toInt()
                        } else {
                            -1
                        }
                        // Publishes only when the whole percent changes, so with a known size
                        // there are at most 101 updates instead of one per chunk. With an unknown
                        // size, progress is -1 and equals the initial lastProgress, so nothing is
                        // published.
                        if (progress != lastProgress) {
                            lastProgress = progress
                            updateState.value = UpdateStatus.DownloadProgress(progress)
                        }
                    }
                    output.flush()
                }
            }
        }

        // Any older file with the same name is removed first. If the rename fails, the data is
        // copied instead and the part file is then removed.
        outputFile.delete()
        if (!partFile.renameTo(outputFile)) {
            partFile.copyTo(outputFile, overwrite = true)
            partFile.delete()
        }
    }

    /**
     * Produces "<versionCode>-<name>.apk". For versionCode 42 and versionName "1.2 beta" this
     * gives "42-1.2_beta.apk". Since '-' is also replaced, the first dash is always the separator
     * that parseApkFile splits on.
     */
    fun buildApkFile(appUpdate: AppUpdate): File =
        File(
            getUpdatesDir(), "${appUpdate.versionCode}-${
                appUpdate.versionName.replace(UNSAFE_FILENAME_CHARS, "_")
            }.apk"
        )

    /**
     * Returns the highest-versioned downloaded APK that is newer than the installed build, or null
     * if there is none. As a side effect it deletes every other file in the folder except ".part"
     * files.
     */
    fun findLatestDownloadedUpdate(): DownloadedUpdate? {
        val appContext = installedAppInfo.get().appContext
        // versionCode is deprecated; longVersionCode exists only from API 28 (P), so older devices
        // read the int field.
        @Suppress("DEPRECATION")
        val installedVersionCode = appContext.packageManager
            .getPackageInfo(appContext.packageName, 0)
            .let { packageInfo ->
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    packageInfo.longVersionCode
                } else {
                    packageInfo.versionCode.toLong()
                }
            }
        // listFiles() returns null if the folder can't be listed; orEmpty treats that as no
        // downloads.
        return getUpdatesDir().listFiles()
            .orEmpty()
            .filterNot { file -> file.name.endsWith(".part") }
            .mapNotNull { file ->
                file.parseApkFile()
                    ?.takeIf { downloadedUpdate -> downloadedUpdate.versionCode > installedVersionCode }
                    ?: run {
                        // Deletes files that aren't parseable APK names, or whose version is not
                        // above the installed one; this includes an APK of the version already
                        // installed.
                        file.delete()
                        null
                    }
            }
            .maxByOrNull(DownloadedUpdate::versionCode)
    }

    /**
     * Creates the folder on every call if it is missing; the result of mkdirs is not checked.
     */
    internal fun getUpdatesDir(): File =
        File(context.filesDir, "updates").apply {
            if (!exists()) {
                mkdirs()
            }
        }

    companion object {
        /**
         * Matches any character other than an ASCII letter, a digit, '.' or '_'.
         */
        private val UNSAFE_FILENAME_CHARS = Regex("[^A-Za-z0-9._]")

        /**
         * Accepts only "<int>-<rest>.apk". A name with no dash, a leading dash, or a code that
         * isn't an Int returns null. "42-1.2_beta.apk" gives code 42 and name "1.2_beta", which is
         * the sanitized name, not the original one.
         */
        internal fun File.parseApkFile(): DownloadedUpdate? {
            if (!name.endsWith(".apk")) return null
            val baseName = name.removeSuffix(".apk")
            val separatorIndex = baseName.indexOf("-")
            if (separatorIndex <= 0) return null
            val versionCode = baseName.substring(0, separatorIndex).toIntOrNull() ?: return null
            return DownloadedUpdate(
                versionCode = versionCode,
                versionName = baseName.substring(separatorIndex + 1)
            )
        }
    }
}
