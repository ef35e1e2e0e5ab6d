/*
 * Holds one update's package, version, size, change text, download link and optional publish time.
 */
package app.update

data class AppUpdate(
    val packageName: String,
    val versionName: String,
    val versionCode: Int,
    val sizeBytes: Long,
    val changes: String,
    val downloadUrl: String,
    val publishedAt: String?,
)
