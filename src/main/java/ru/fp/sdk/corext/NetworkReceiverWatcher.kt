package ru.fp.sdk.corext

/**
 * The repository UpdateSettingsJob (first commit) publishes its four flags to. Declared in no
 * first-commit file; only the member the job calls is written.
 */
interface NetworkReceiverWatcher {
    fun publishState(flags: FlagSet)
}
