package appinfo

/**
 * The installed app's version as the package manager reports it; the backend is told
 * [versionName] when a device signs in or is bound.
 */
data class AppVersionInfo(
    val versionName: String,
    val versionCode: String,
    val packageName: String,
)
