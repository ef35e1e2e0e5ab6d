package vehicle.display

import app.resources.StringResources

/**
 * Anything decoded from the CAN bus. CanEventProvider keeps the newest event of each class, so
 * an event class is also the key screens subscribe by.
 */
interface CarEvent

/**
 * An event that knows its own on-screen text, so a generic indicator can show it without a
 * per-class formatter.
 */
interface DisplayFormattable {
    fun format(resources: StringResources): String
}
