package app.crashreport

/**
 * Each dependency is resolved with get() and cast where it is used, so a wrong type fails only at
 * that point.
 */
internal class ExitProcessorDependencies(
    val exitSource: Z7.a_2<*>,
    val sink: Z7.a_2<*>,
    val processedExitStore: Z7.a_2<*>,
    val dispatchers: Z7.a_2<*>,
)
