/*
 * Kind 0 yields a new random UUID string on each call; every other kind, including both shared
 * null providers, yields null.
 */
package app.compose5

import java.util.UUID

class UuidProvider(private val kind: Int) : () -> Any? {
    override fun invoke(): Any? {
        return when (kind) {
            0 -> UUID.randomUUID().toString()
            1 -> null
            else -> null
        }
    }

    companion object {
        @JvmField
        val UUID_PROVIDER: UuidProvider = UuidProvider(0)

        @JvmField
        val NULL_PROVIDER: UuidProvider = UuidProvider(1)

        @JvmField
        val NULL_PROVIDER_TWO: UuidProvider = UuidProvider(2)
    }
}
