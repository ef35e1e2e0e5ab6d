package app.input

/** A transport command for the watched media session, from the media screen and block buttons. */
sealed interface MediaPlaybackCommand {
    data object PlayPause : MediaPlaybackCommand
    data object NextTrack : MediaPlaybackCommand
    data object PreviousTrack : MediaPlaybackCommand

    /** A position in the track, in milliseconds. */
    data class SeekTo(val value: Long) : MediaPlaybackCommand
}
