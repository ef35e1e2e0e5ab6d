/*
 * Wraps one signature string. Equality and hash depend only on that string, so two instances with
 * equal strings match as lookup keys, as PropertyConstantLoader needs.
 */
package typedescriptors

import strings.ToStringHelper

class MemberSignature {

    val signature: String

    constructor(signature: String) {
        this.signature = signature
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is MemberSignature) {
            return false
        }
        return signature == other.signature
    }

    override fun hashCode(): Int {
        return signature.hashCode()
    }

    override fun toString(): String {
        return ToStringHelper.appendWithSuffix(StringBuilder("MemberSignature(signature="), signature, ')')
    }
}
