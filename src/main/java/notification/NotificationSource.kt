package notification

/**
 * Where a screen's one-off notices come from, as the new-password scaffold's snackbar slot
 * (ru/evtatia/sdk/auth/password/create/presentation/PasswordCreateScaffoldContent.kt) holds it. That
 * slot only hands it on, so no member is read.
 */
interface NotificationSource
