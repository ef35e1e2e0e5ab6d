package app.custompage2

/** A one-off effect of the screen-selection list, shown once by [ShowEffectCollector]. */
sealed interface UiEffect

/** The add button passed the custom-pages check: the dialog that picks the new page's panels. */
data object OpenAddPageDialog : UiEffect
