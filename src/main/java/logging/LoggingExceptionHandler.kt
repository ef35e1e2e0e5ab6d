package logging

/**
 * The handler ClickDispatcher kind 6 launches its job with (ClickDispatcher.kt:110): a failure logged under
 * its message, as the first commit's registration.FailureHandler("Failed to ...") calls read
 * (SettingsSelectScreensViewModel.kt:70 in the first commit).
 */
typealias LoggingExceptionHandler = registration.FailureHandler
