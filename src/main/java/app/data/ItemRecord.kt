/*
 * Holds an item whose id defaults to 0 and enabled to false, so callers need to pass only name,
 * flag and count.
 */
package app.data

data class ItemRecord(
    val id: Int = 0,
    val name: String,
    val flag: Boolean,
    val count: Int,
    val enabled: Boolean = false
)
