package spay.payment

/**
 * The state BnplSloBinder (first commit) hands the bonus-program button (a null one hides it).
 * Declared in no first-commit file; nothing reads a member of it, so none is written.
 */
interface SpasiboButtonState
