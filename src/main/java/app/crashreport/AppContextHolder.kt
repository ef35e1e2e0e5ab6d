package app.crashreport

/**
 * appContext resolves to a Context whose SharedPreferences hold the id of the last reported exit.
 */
internal class AppContextHolder(val appContext: dagger.Lazy<*>)
