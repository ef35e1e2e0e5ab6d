/*
 * Pushes one MediaInfoScreenState onto the fragment's view binding. With media permission granted,
 * it fills the track text, progress, artwork and music-app icon, and hides the permission prompt.
 * Without permission, it clears the title, artist and artwork and shows the prompt. The fragment
 * builds a fresh binder for each state it collects, so every call repaints from the whole state
 * rather than from a diff.
 */
package app.ui.actions

import android.view.View
import app.launcher2.InstalledAppsRepository
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy

class MediaInfoBinder(
    private val fragment: MediaInfoFragment,
) {
    fun bind(state: MediaInfoScreenState) {
        fragment.binding.apply {
            ivPlayPause.setImageResource(state.playPauseButtonResource)
            if (state.isMediaPermissionsGranted) {
                txtTrackTitle.text = state.trackTitle
                txtTrackArtist.text = state.trackArtist

                // Update track time
                txtTrackDuration.text = state.trackDurationFormatted
                txtTrackPosition.text = state.trackPositionFormatted
                // Duration is applied even while the user drags; only the position below is gated
                // by the drag flag.
                trackProgress.duration = state.trackDuration
                trackProgress.updateProgress()
                // The position is left alone while the user is dragging the thumb
                if (!trackProgress.isUserDragging) {
                    trackProgress.position = state.trackPosition
                    trackProgress.updateProgress()
                    trackProgress.invalidate()
                }

                // Glide is bound to the fragment, so the request follows the fragment's lifecycle;
                // a null URL goes straight to Glide.
                Glide.with(fragment)
                    .load(state.trackArtworkUrl)
                    .into(imgAlbumArtwork)

                val permVisibility = View.GONE
                btnGrantPermissions.visibility = permVisibility
                txtNotificationPermissionsMessage.visibility = permVisibility
                icWarning.visibility = permVisibility

                val ivMusicApp = ivMusicApp
                state.packageName.let { pkg ->
                    if (pkg == null) {
                        ivMusicApp.setImageDrawable(null)
                        ivMusicApp.setOnClickListener(null)
                    } else {
                        // The icon is read from the injected provider and not disk-cached, so each
                        // bind asks the provider again.
                        Glide.with(fragment)
                            .load((fragment.applicationsProvider as InstalledAppsRepository).getIcon(pkg))
                            .diskCacheStrategy(DiskCacheStrategy.NONE)
                            .into(ivMusicApp)
                        // A tap launches the package's launch intent, read at tap time; if the
                        // package manager returns null, the tap does nothing.
                        ivMusicApp.setOnClickListener {
                            fragment.requireContext().packageManager
                                .getLaunchIntentForPackage(pkg)
                                ?.let { fragment.startActivity(it) }
                        }
                    }
                }
            } else {
                // Without permission, the progress bar, time texts and music-app icon are not
                // reset, so they keep what the last granted state set.
                txtTrackTitle.text = null
                txtTrackArtist.text = null
                imgAlbumArtwork.setImageDrawable(null)

                val permVisibility = View.VISIBLE
                btnGrantPermissions.visibility = permVisibility
                txtNotificationPermissionsMessage.visibility = permVisibility
                icWarning.visibility = permVisibility
            }
        }
    }
}
