/*
 * Accepts any password of at least eight characters, with no other rules.
 */
package app.validation

class PasswordValidator : (String) -> Boolean {

	override fun invoke(password: String): Boolean = password.length >= 8
}
