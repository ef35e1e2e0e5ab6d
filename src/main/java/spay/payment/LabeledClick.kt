package spay.payment

/** A tap on a labelled item of the card list (ClickActionHandler.kt:17-35). Declared in no first-commit file. */
data class LabeledClick(val item: Labeled)
