package app.crashreport

/**
 * The trim loop's handle on the file log queue: the Logger, whose flushPendingFileLogs asks the
 * file tree's queue to write what it holds.
 */
internal typealias FileLogQueueController = ru.cyleno.vaglauncher.core.logger.Logger
