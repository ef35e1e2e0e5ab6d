package app.evverio.switcher

import ru.cyleno.vaglauncher.feature.evverio.data.model.EvveRioScreenState

/**
 * Outcome holding the last snapshot seen when none matched in time.
 */
internal data class Mismatch(val state: EvveRioScreenState) : ActiveState
