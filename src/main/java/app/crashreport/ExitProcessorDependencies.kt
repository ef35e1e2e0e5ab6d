package app.crashreport

/**
 * Each dependency is resolved with get() and cast where it is used, so a wrong type fails only at
 * that point.
 */
internal class ExitProcessorDependencies(
    val exitSource: dagger.Lazy<*>,
    val sink: dagger.Lazy<*>,
    val processedExitStore: dagger.Lazy<*>,
    val dispatchers: dagger.Lazy<*>,
)
