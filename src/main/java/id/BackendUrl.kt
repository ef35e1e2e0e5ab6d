package id

import okhttp3.HttpUrl.Companion.toHttpUrl

/**
 * One setting for every call to the launcher's backend, the Retrofit base URL and the token
 * refresh alike, so runs and tests can point the whole client at another host (the stand-in on
 * 127.0.0.1) with the system property [PROPERTY].
 */
object BackendUrl {
    const val PROPERTY = "vaglauncher.backend.url"
    private const val DEFAULT = "https://hub.launcher.example/"

    val base: String get() = System.getProperty(PROPERTY) ?: DEFAULT

    /** The refresh endpoint of ApiService.refreshToken, on the same host. */
    val refresh: String get() = base.toHttpUrl().resolve("/api/v1/auth/refresh").toString()
}
