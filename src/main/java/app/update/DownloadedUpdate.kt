/*
 * Pairs a version name with a version code as a plain value.
 */
package app.update

data class DownloadedUpdate(
    val versionName: String,
    val versionCode: Int,
)
