/*
 * Immutable snapshot of a track's playback state; the defaults are blank text, -1 times and no
 * artwork, and DEFAULT sets isEmpty.
 */
package app.input

data class MediaPlaybackInfo(
    val trackTitle: String = "",
    val trackArtist: String = "",
    val trackArtworkUrl: String? = null,
    val isPlaying: Boolean = false,
    val trackDurationInMs: Long = -1,
    val trackPositionInMs: Long = -1,
    val packageName: String? = null,
    val isEmpty: Boolean = false,
) {
    companion object {
        val DEFAULT = MediaPlaybackInfo(isEmpty = true)
    }
}
