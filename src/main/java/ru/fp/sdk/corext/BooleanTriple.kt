/*
 * Three nullable flags whose toString gives a new random UUID each call.
 */
package ru.fp.sdk.corext

import java.util.UUID

data class BooleanTriple(
    val first: Boolean?,
    val second: Boolean?,
    val third: Boolean?
) {
    override fun toString(): String = UUID.randomUUID().toString()
}
