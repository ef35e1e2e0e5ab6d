/*
 * Pairs a chapter, which may be null, with a mutable ArrayList of block records.
 */
package app.data

import java.util.ArrayList

data class ChapterWithBlocks(
    val chapter: ChapterRecord?,
    val blocks: ArrayList<BlockRecord>
)
