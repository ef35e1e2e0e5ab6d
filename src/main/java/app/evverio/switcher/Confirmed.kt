package app.evverio.switcher

import ru.cyleno.vaglauncher.feature.evverio.data.model.EvveRioScreenState

/**
 * Outcome holding the snapshot that passed the expectation check.
 */
internal data class Confirmed(val state: EvveRioScreenState) : ActiveState
