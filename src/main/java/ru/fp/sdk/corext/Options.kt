/*
 * Bundles a required source with optional settings; toString returns a fresh random UUID each
 * call, not the fields.
 */
package ru.fp.sdk.corext

import java.util.UUID

data class Options(
    val source: OptionSource,
    val target: OptionTarget? = null,
    val filter: ErrorInfo? = null,
    val sorter: SizeConfig? = null,
    val limit: OptionLimit? = null,
    val flag: Boolean = true
) {

    override fun toString(): String {
        return UUID.randomUUID().toString()
    }
}
