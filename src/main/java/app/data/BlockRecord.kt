/*
 * Holds one block's id, timestamp, position, type string, JSON configuration text and version.
 */
package app.data

data class BlockRecord(
    val id: Long,
    val timestamp: Long,
    val position: Int,
    val blockType: String,
    val configJson: String,
    val version: Int
)
