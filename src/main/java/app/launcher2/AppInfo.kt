package app.launcher2

/**
 * One launchable app as the loaders list it. The package name is its identity: favourites and
 * indicator slots store only the package, so [id] is the package name.
 */
data class AppInfo(
    val packageName: String,
    val label: String,
) {
    val id: String get() = packageName
}
