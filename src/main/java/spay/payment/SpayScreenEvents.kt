package spay.payment

/**
 * The pay sheet's screen events SpayViewModel.handleEvent forwards (SpayViewModel.kt:27-28), and the
 * messages it hands the reducer for them (ResetState, HideLoader, RefreshLoop: SpayViewModel.kt:26-28,
 * RefreshLoop also EffectCoroutine.java:47). Declared in no first-commit file.
 */
object ShowLoader : ScreenEvent

object RefreshEvent : ScreenEvent

object ResetState

object HideLoader

object RefreshLoop

/** The choice screen's three buttons as ClickHandler sends them (ClickHandler.kt:19-27). */
object PrimaryButtonClicked : ScreenEvent

object SecondaryButtonClicked : ScreenEvent

object TertiaryButtonClicked : ScreenEvent
