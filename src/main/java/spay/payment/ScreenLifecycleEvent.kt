package spay.payment

/** The start and stop the pay-in-parts order screen sends its view model (BnplPartsOrderFragment.kt:183, :188). Declared in no first-commit file. */
enum class ScreenLifecycleEvent {
    ON_START,
    ON_STOP,
}
