package spay.payment

/**
 * The view model of the "SDK version deprecated" screen (SdkVersionDeprecatedErrorFragment.kt:11, :43).
 * Declared in no first-commit file; the screen reads nothing from it, and its start and stop
 * (BaseScreenFragment) change nothing here.
 */
internal class SdkVersionDeprecatedErrorViewModel : ScreenEventViewModel() {
    override fun handleEvent(event: ScreenEvent) {}
}
