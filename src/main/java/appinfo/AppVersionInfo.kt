package appinfo

/** The installed build of this app as the package manager reports it (version code as text). */
data class AppVersionInfo(
    val versionName: String,
    val versionCode: String,
    val packageName: String,
)
