package app.update2

/**
 * Where the update checks go: the launcher's service host, or another host (the stand-in on
 * 127.0.0.1 in runs and tests) named by the system property [PROPERTY].
 */
object UpdateSourceUrl {
    const val PROPERTY = "vaglauncher.update.url"
    private const val DEFAULT = "https://service.carlauncher.example/"

    val base: String get() = System.getProperty(PROPERTY) ?: DEFAULT
}
