/*
 * Looks up Throwable's public addSuppressed(Throwable) method once, when the object is first
 * initialized, and keeps it in a static field that stays null if no such method is found.
 */
package suppressed

import java.lang.reflect.Method

internal object ThrowableSuppression
{
	@JvmField
	val addSuppressedMethod: Method?

	init {
		val methods = Throwable::class.java.methods
		addSuppressedMethod = (methods.find {
			it.name == "addSuppressed" &&
				it.parameterTypes.size == 1 &&
				it.parameterTypes[0] == Throwable::class.java
		})
		// The result of this lookup is not used.
		methods.find { it.name == "getSuppressed" }
	}
}
