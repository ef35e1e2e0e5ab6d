package ru.fp.sdk.corext

/**
 * The profiling SDK's state store that TokenRefresher2 (:13) and others hold. A gap, declared in no file of
 * the first commit; no member of it is called by a built file.
 */
interface StateStore
