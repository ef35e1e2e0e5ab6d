/*
 * Seven nullable card fields; toString returns a new random UUID, not the field values.
 */
package ru.fp.sdk.corext

import java.util.UUID

data class ProfileCard(
    val count: Int?,
    val enabled: Boolean?,
    val label: String?,
    val title: String?,
    val subtitle: String?,
    val visible: Boolean?,
    val footer: String?
) {
    override fun toString(): String = UUID.randomUUID().toString()
}
