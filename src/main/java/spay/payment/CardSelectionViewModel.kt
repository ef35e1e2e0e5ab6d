package spay.payment

/**
 * The card-selection screen's state as CardToolSelectCoroutine.kt reads it: the SDK's settings
 * (:19-20). Declared in no first-commit file: only that member.
 */
interface CardSelectionViewModel {
    val settings: SettingsHolder
}
