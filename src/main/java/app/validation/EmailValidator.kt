/*
 * Checks that a string fully matches Android's built-in email address pattern.
 */
package app.validation

import android.util.Patterns

class EmailValidator : (String) -> Boolean {

	override fun invoke(value: String): Boolean = Patterns.EMAIL_ADDRESS.matcher(value).matches()
}
