package c2

/**
 * Gap: the type of the argument app/flow3/ActionReducer.kt's kind-2 constructor takes and does not keep (:1289),
 * declared in no file; no file reads a member of it.
 */
class f_2
