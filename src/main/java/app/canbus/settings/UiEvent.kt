package app.canbus.settings

/** What the CAN bus settings screen is told to do once: a toast or the platform picker. */
sealed interface UiEvent
