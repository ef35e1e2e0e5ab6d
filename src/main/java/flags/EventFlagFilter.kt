package flags

import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update

/**
 * The abilities the vehicle link found for the connected car (the exhaust flap controller answers
 * on its port, for one). Screens ask it before offering an entry that needs the ability, so until
 * the link reports one it is not offered.
 */
@Singleton
class EventFlagFilter @Inject constructor() {

    private val flags = MutableStateFlow<Set<EventFlag>>(emptySet())

    fun containsEventFlag(flag: EventFlag): Boolean = flag in flags.value

    /** Called by the vehicle link when it finds (or loses) an ability of the car. */
    fun setEventFlag(flag: EventFlag, present: Boolean) {
        flags.update { if (present) it + flag else it - flag }
    }
}
