package state

import app.flow5.AvailabilityState

/** Nothing to show yet: CanDataIndicatorController.applyState shows the empty slot. */
object IdleState : AvailabilityState
