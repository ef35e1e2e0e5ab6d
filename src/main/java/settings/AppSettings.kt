package settings

/**
 * Holds the application context the SDK's monitors reach Android system services through; callers
 * cast [context] to android.content.Context.
 */
class AppSettings(val context: Any)
