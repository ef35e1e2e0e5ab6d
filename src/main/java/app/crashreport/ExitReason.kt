package app.crashreport

/**
 * Only ANR and low-memory exits are worth a report; every other ApplicationExitInfo reason is
 * OTHER.
 */
enum class ExitReason {
    ANR,
    LOW_MEMORY,
    OTHER,
}
