package app.cleanup

import androidx.compose.runtime.State
import s.C_2
import v.B0_2

class StalePageRemover(
    private val owner: B0_2,
    private val repo: p2.y_2,
    private val page: p2.i,
    private val pageMap: C_2,
    private val pages: State<Any?>,
    private val cache: q2.i,
){
    fun removeStalePages() {
        val newPage = owner.a.I0()
        // Pruning runs only while the page from owner.a is still the current value of owner.d.
        if (newPage != owner.d.value) return

        // When repo.b.f.l() is non-null, pruning also requires the current page to be this page.
        if (repo.b.f.l() != null && owner.d.value != page) return

        (pages.value as List<p2.i>).forEach { stalePage ->
            cache.b().c(stalePage)
        }

        // Walk the map's control bytes group by group (8 slots each) and
        // delete every entry whose key is not the id of the current page
        val metadata = pageMap.a
        // The last group walked is metadata.size - 2, so the final element is never read. With
        // fewer than two elements nothing is walked.
        val lastGroup = metadata.size - 2
        if (lastGroup >= 0) {
            var group = 0
            while (true) {
                var slots = metadata[group]
                // Skip groups in which no slot is occupied
                if (((slots.inv() shl 7) and slots and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                    // Every group but the last scans 8 slots. At group == lastGroup the inverted
                    // difference has its sign bit set, so this yields 8 - 1 = 7.
                    val slotCount = 8 - ((group - lastGroup).inv() ushr 31)
                    for (slot in 0 until slotCount) {
                        // A control byte below 0x80 marks an occupied slot
                        if ((slots and 0xffL) < 0x80L) {
                            val index = (group shl 3) + slot
                            val key = pageMap.b[index] as String?
                            if (key != (owner.d.value as p2.i).f) {
                                // Decrement the stored count to match the deleted entry.
                                pageMap.e--
                                val groups = pageMap.a
                                val capacity = pageMap.d
                                val groupIndex = index shr 3
                                val shift = (index and 7) shl 3
                                // Mark the slot as deleted, also in its cloned control byte
                                groups[groupIndex] = (groups[groupIndex] and (0xffL shl shift).inv()) or (0xfeL shl shift)
                                groups[((index - 7) and capacity) + (capacity and 7) shr 3] = groups[groupIndex]
                                pageMap.b[index] = null
                            }
                        }
                        // Bring the next slot's control byte into the low 8 bits.
                        slots = slots shr 8
                    }
                    // Only the last group has 7 slots, so stop after it.
                    if (slotCount != 8) break
                }
                if (group == lastGroup) break
                group++
            }
        }
    }
}
