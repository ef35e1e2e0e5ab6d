package app.trace

/**
 * What app/trace/Recording.java (the counters of one recording) implements; no caller in the
 * first commit names a member of it, so it declares none.
 */
interface RecordingStats
