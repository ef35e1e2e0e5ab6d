package spay.payment

/**
 * The pay-in-bank screen's event sent by its close button (RedirectClickListener.kt:35,
 * `RedirectEvent.defaultEvent`). Declared in no first-commit file.
 */
internal class RedirectEvent private constructor() : AmountFormatter() {
    companion object {
        @JvmField
        val defaultEvent = RedirectEvent()
    }
}
