/*
 * A mutable Int holder that prints with its hash code in hex.
 */
package runtime

class IntRef {

	var element: Int = 0

	override fun toString(): String =
		"IntRef(element = $element)@" + hashCode().toString(radix = 16)
}
