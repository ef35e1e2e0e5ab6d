package app.composables

/**
 * The dependency chain that app.device.CircularDependencyException carries and prints in its message.
 * That exception only hands it to string concatenation, so no member is written here; the settings
 * (app.settings) and the contacts cache (app.sync2) name this class too, with members of their own that
 * those parts add when their files come in.
 */
class StateFlowHelper {
    /** The preference keys app/settings/PreferenceChangeListener records as changed, under the set's lock. */
    @JvmField
    val changedKeys: MutableSet<String> = LinkedHashSet()

    /** The signal that listener fires after recording a key (its reader is out, FlowCollectContinuation). */
    lateinit var changeSignal: app.time.Clock
}
