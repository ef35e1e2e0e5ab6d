package ru.evtatia.sdk.two_fa.exception

/**
 * Why a two-factor call failed. The interactors tell the kinds apart: only a wrong code costs an
 * attempt, a retryable failure keeps the count, anything else is a technical failure.
 */
open class ProcessFailure(message: String? = null, cause: Throwable? = null) : Exception(message, cause)

/** The entered code did not match; [attemptsLeft] is the server's count of entries that remain. */
class WrongCodeException(val attemptsLeft: Int = 0, message: String? = null) : ProcessFailure(message)

/** The server could not check the code this time; the same code may be sent again. */
class RetryableException(message: String? = null, cause: Throwable? = null) : ProcessFailure(message, cause)
