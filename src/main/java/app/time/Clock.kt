package app.time

/**
 * The change signal app/settings/PreferenceChangeListener (first commit) fires after it records a changed
 * key: `emit(Unit)`. Declared in no first-commit file; only the one member the listener calls is written.
 */
interface Clock {
    fun emit(value: Unit)
}
