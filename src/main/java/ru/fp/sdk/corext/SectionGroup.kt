package ru.fp.sdk.corext

/**
 * TouchTracker's state (TouchTracker.java:33): the finished pointer tracks (at most 15 kept) and two flags,
 * built as SectionGroup(emptyList, emptyList, false, false). A gap, declared in no file of the first
 * commit. TouchTracker calls R8's static form of the data class's copy with a default mask, copy(group,
 * tracks, events, mask): a set bit keeps that field; the two flags R8 took out of the call (each given by
 * one call only, so a constant) are set: mask 7 (:95, :135) marks the limit reached, mask 11 (:113) marks
 * the gesture finished, mask 14 (:96, :136) takes the new track list.
 */
data class SectionGroup(
    @JvmField val tracks: List<PointerTrack>,
    @JvmField val events: List<Any?>,
    @JvmField val finished: Boolean,
    @JvmField val limitReached: Boolean,
) {
    companion object {
        @JvmStatic
        fun copy(group: SectionGroup, tracks: List<PointerTrack>?, events: List<Any?>?, mask: Int): SectionGroup =
            SectionGroup(
                tracks = if (mask and 1 != 0 || tracks == null) group.tracks else tracks,
                events = if (mask and 2 != 0 || events == null) group.events else events,
                finished = if (mask and 4 != 0) group.finished else true,
                limitReached = if (mask and 8 != 0) group.limitReached else true,
            )
    }
}
