package logging

/**
 * The handler ClickDispatcher kind 6 launches its job with (ClickDispatcher.kt:111): a failure logged under
 * its message, as the first commit's registration.FailureHandler("Failed to ...") calls read
 * (app/custompage2/SettingsSelectScreensViewModel.kt:79, :83).
 */
typealias LoggingExceptionHandler = registration.FailureHandler
