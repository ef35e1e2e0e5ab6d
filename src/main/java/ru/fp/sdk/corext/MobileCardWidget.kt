package ru.fp.sdk.corext

/**
 * The widget SuspendActionAdapter (first commit) refreshes on each value it collects. Declared in no
 * first-commit file; only the member the adapter calls is written.
 */
interface MobileCardWidget {
    suspend fun refresh()
}
