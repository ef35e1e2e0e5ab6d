package app.update2

import app.concurrency.AppDispatchers
import app.releases.ReleaseApiException
import app.update.AppUpdate
import app.update.AvailableUpdate
import app.update.FailedUpdateState
import app.update.UpdateNotAvailable
import app.update.UpdateState
import app.version.AppVersionProvider
import javax.inject.Inject
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.long
import kotlinx.serialization.json.int
import kotlinx.serialization.json.contentOrNull
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.OkHttpClient
import okhttp3.Request

/**
 * Asks the releases API for the newest build of this package and compares it with the installed
 * one. Any failure (network, HTTP status, bad JSON) is a [FailedUpdateState], so a check never
 * throws into the caller.
 */
class UpdateChecker @Inject constructor(
    private val okHttpClientBuilder: dagger.Lazy<OkHttpClient.Builder>,
    private val versionProvider: dagger.Lazy<AppVersionProvider>,
    val dispatchers: AppDispatchers,
) {
    private val client by lazy { okHttpClientBuilder.get().build() }
    private val json = Json { ignoreUnknownKeys = true }

    fun requestUpdate(): UpdateState = runCatching {
        val installed = versionProvider.get().getVersionInfo()
        val url = UpdateSourceUrl.base.toHttpUrl().newBuilder()
            .addPathSegments("api/v1/releases/latest")
            .addQueryParameter("package", installed.packageName)
            .build()
        client.newCall(Request.Builder().url(url).build()).execute().use { response ->
            // No release published for this package yet.
            if (response.code == 404) return@runCatching UpdateNotAvailable
            if (!response.isSuccessful) throw ReleaseApiException(response.code)
            val release = json.parseToJsonElement(response.body!!.string()).jsonObject
            fun text(name: String) = release[name]?.jsonPrimitive?.contentOrNull
            val update = AppUpdate(
                packageName = text("packageName") ?: installed.packageName,
                versionName = text("versionName")!!,
                versionCode = release["versionCode"]!!.jsonPrimitive.int,
                sizeBytes = release["sizeBytes"]?.jsonPrimitive?.long ?: 0L,
                changes = text("changes").orEmpty(),
                // A relative download path is taken from the same host.
                downloadUrl = url.resolve(text("downloadUrl")!!)!!.toString(),
                publishedAt = text("publishedAt"),
            )
            if (update.versionCode > installed.versionCode.toLong()) AvailableUpdate(update) else UpdateNotAvailable
        }
    }.getOrElse { FailedUpdateState(it) }
}
