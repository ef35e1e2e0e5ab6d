package app.log

/**
 * Where [log] writes its debug lines.
 */
interface Logger {
    fun d(text: String)
}
