package spay.payment

/** The pay-in-parts order screen's two button actions (ButtonClickListener3.kt:15-16): pay in parts, or decline. Declared in no first-commit file. */
enum class StringValue {
    PRIMARY,
    SECONDARY,
}
