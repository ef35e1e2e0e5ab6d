package spay.payment

/**
 * The exception handler SPayInterceptor is built with (SPayInterceptor.kt:10). Declared in no
 * first-commit file and no member of it is called there: written as the type only.
 */
internal class Config2
