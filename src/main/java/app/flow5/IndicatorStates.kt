package app.flow5

import exhaust.ExhaustState

/*
 * The indicator states CanDataIndicatorController.applyState renders, with the fields it reads.
 */

/** A CAN value: the type's icon beside its formatted text. */
class ValueState(val iconRes: Int, val text: CharSequence) : AvailabilityState

/** An application slot: the package whose icon is shown. */
class AppState(val packageName: String) : AvailabilityState

/** The exhaust flap's last reported state. */
class ExhaustState2(val state: ExhaustState) : AvailabilityState
