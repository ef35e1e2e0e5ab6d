package app.compose.text

/** The keys ComposeConstants picks its default from; only the one it names is used. */
enum class Constants {
    confirmCode,
}
