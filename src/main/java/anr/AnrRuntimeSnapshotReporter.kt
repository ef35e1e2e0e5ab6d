package anr

/**
 * The reporter that puts the runtime snapshot into the crash reports (an ANR report included):
 * the start holds it as its anrRuntimeSnapshotReporter, and it is the memory-trim reporter.
 */
typealias AnrRuntimeSnapshotReporter = app.crashreport.MemoryTrimReporter
