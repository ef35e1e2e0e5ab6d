package spay.payment

/**
 * The status screen's events SPayViewModel4.handleEvent matches (SPayViewModel4.kt:35, :39; other
 * events fall to its else). Declared in no first-commit file: only the two it names.
 */
enum class ViewActions {
    disappeared,
    refresh,
}
