package ru.evtatia.sdk.auth.api.model

/**
 * Type of business rule violation for registration process.
 * Business rule violation is a reason of failure registration process after a request was proceeded successfully.
 */
enum class RegistrationRuleViolationType {
	/**
	 * Entered email is already taken. 
	 */
    EMAIL_ALREADY_TAKEN,
	/**
	 * Entered phone number has more accounts associated with than it's possible.
	 */
    PHONE_NUMBER_LIMIT_REACHED
}
