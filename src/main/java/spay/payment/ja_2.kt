package spay.payment

/**
 * The cancel target of app/di/CancelDispatcher's kind 1, read as an [hi] (a gap, declared in no file of
 * the first commit; no member of its own is called).
 */
interface ja_2 : hi
