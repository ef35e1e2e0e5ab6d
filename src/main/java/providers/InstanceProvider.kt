package providers

import spay.payment.PreferenceKeyChecker

/**
 * The bank-pay SDK's shared lazy initializer: [kind] picks what it makes for [owner].
 * Kind 13 is the preference checker's context, the one the SDK's DataStore reads.
 */
class InstanceProvider(private val owner: Any?, private val kind: Int) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        13 -> (owner as PreferenceKeyChecker).context
        else -> throw IllegalArgumentException("InstanceProvider kind $kind")
    }
}
