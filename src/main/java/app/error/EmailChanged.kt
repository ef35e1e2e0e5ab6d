package app.error

// region Event
data class EmailChanged(val value: String) : LoginEvent
