/*
 * Groups four nullable parts, compared by data-class equality; toString returns a fresh random
 * UUID.
 */
package ru.fp.sdk.corext

import java.util.UUID

data class SessionKey(
    val header: AccessPointsInfo?,
    val body: BoolIntKey?,
    val meta: BooleanToken?,
    val extra: NetworkState?
) {
    override fun toString(): String = UUID.randomUUID().toString()
}
