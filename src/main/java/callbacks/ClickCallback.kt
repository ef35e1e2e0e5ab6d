package callbacks

/** The callback ClickDispatcher kinds 1-3 invoke (ClickDispatcher.kt:99). Declared in no first-commit file. */
fun interface ClickCallback {
    fun invoke()
}
