package app.network

/**
 * The screens name the backend's errors by what they mean; the interceptor (id/ErrorResponseInterceptor)
 * throws them under the shrunk-over class names of this folder. Each name below is the class the
 * interceptor throws for that error code.
 */

/** USER_BLOCKED. */
typealias ForbiddenException = NotFoundException

/** ACCOUNT_NOT_PENDING_DELETION. */
typealias AccountNotPendingDeletionException = ClientErrorException

/** INVALID_CURRENT_PASSWORD (ChangePasswordStore reads it as RedirectException too). */
typealias InvalidCredentialsException = RedirectException

/** EMAIL_ALREADY_VERIFIED, as the error-message mapper and the profile screen name it. */
typealias ConflictException = ServerErrorException
typealias EmailAlreadyVerifiedException = ServerErrorException

/** EMAIL_RATE_LIMITED, with the seconds to wait, as the mapper and the resend cooldown name it. */
typealias RateLimitException = ErrorCodeException
typealias ResendCooldownException = ErrorCodeException
