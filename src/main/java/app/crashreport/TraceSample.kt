package app.crashreport

/**
 * Sampled trace: its SHA-256, first and last lines and main thread frames.
 */
internal data class TraceSample(
    val sha256: String,
    val firstLines: ArrayList<String>,
    val lastLines: List<String>,
    val mainThreadFrames: String?,
)
