package app.error

// region Intent
data class OnEmailChanged(val value: String) : LoginIntent
