/*
 * Maps each MediaPlaybackInfo into one copy of the view model's uiState. It picks the play/pause
 * icon from isPlaying and formats both times through formatDuration. Fields it does not set, such
 * as isMediaPermissionsGranted, keep their current values.
 */
package app.ui.actions

import app.input.MediaPlaybackInfo
import ru.cyleno.vaglauncher.R

class MediaInfoStateUpdater(
    private val viewModel: MediaInfoViewModel,
) {
    suspend fun update(info: MediaPlaybackInfo) {
        info.apply {
            val playPauseRes = if (isPlaying) R.drawable.ic_pause else R.drawable.ic_play
            val playerPackageName =
                packageName ?: viewModel.applicationSettingsHolder.readString("favorite_app_music")
            // The Long values feed formatDuration directly; only the state's Int fields get the
            // toInt() copies.
            val duration = trackDurationInMs
            val position = trackPositionInMs
            viewModel.uiState.value = viewModel.uiState.value.copy(
                trackTitle = trackTitle,
                trackArtist = trackArtist,
                playPauseButtonResource = playPauseRes,
                trackArtworkUrl = trackArtworkUrl,
                trackDuration = duration.toInt(),
                trackPosition = position.toInt(),
                trackDurationFormatted = viewModel.formatDuration(duration),
                trackPositionFormatted = viewModel.formatDuration(position),
                packageName = playerPackageName,
            )
        }
    }
}
