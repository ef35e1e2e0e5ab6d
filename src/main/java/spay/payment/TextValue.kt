package spay.payment

/**
 * The card selection ViewModelState starts from and resets to (`TextValue()`, ViewModelState.kt:103,
 * :246). Declared in no first-commit file in this package (app.payment.TextValue is the launcher's
 * payment reply text); no file reads a member of it.
 */
class TextValue
