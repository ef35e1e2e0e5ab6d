package spay.payment

/**
 * What ViewModelState.sessionFlow holds (ViewModelState.kt:44; every reset sets it back to null).
 * Declared in no first-commit file; no file reads a member of it.
 */
interface SessionState
