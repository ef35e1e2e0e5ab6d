// Written like the class the Android view-binding generator makes from
// res/layout/fragment_media_info.xml.
package app.databinding

import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import app.ui.actions.TrackProgressView
import ru.cyleno.vaglauncher.R

class FragmentMediaInfoBinding(
    private val rootView: ConstraintLayout,
    @JvmField val btnGrantPermissions: Button,
    @JvmField val icWarning: ImageView,
    @JvmField val imgAlbumArtwork: ImageView,
    @JvmField val ivMusicApp: ImageView,
    @JvmField val ivNextTrack: ImageView,
    @JvmField val ivPlayPause: ImageView,
    @JvmField val ivPrevTrack: ImageView,
    @JvmField val trackProgress: TrackProgressView,
    @JvmField val txtApps: TextView,
    @JvmField val txtNotificationPermissionsMessage: TextView,
    @JvmField val txtTrackArtist: TextView,
    @JvmField val txtTrackDuration: TextView,
    @JvmField val txtTrackPosition: TextView,
    @JvmField val txtTrackTitle: TextView,
) : ViewBinding {
    override fun getRoot(): ConstraintLayout = rootView

    companion object {
        @JvmStatic
        fun bind(rootView: View): FragmentMediaInfoBinding {
            var id = R.id.btn_grant_permissions
            run {
                val btnGrantPermissions = ViewBindings.findChildViewById<Button>(rootView, id) ?: return@run
                id = R.id.ic_warning
                val icWarning = ViewBindings.findChildViewById<ImageView>(rootView, id) ?: return@run
                id = R.id.img_album_artwork
                val imgAlbumArtwork = ViewBindings.findChildViewById<ImageView>(rootView, id) ?: return@run
                id = R.id.iv_music_app
                val ivMusicApp = ViewBindings.findChildViewById<ImageView>(rootView, id) ?: return@run
                id = R.id.iv_next_track
                val ivNextTrack = ViewBindings.findChildViewById<ImageView>(rootView, id) ?: return@run
                id = R.id.iv_play_pause
                val ivPlayPause = ViewBindings.findChildViewById<ImageView>(rootView, id) ?: return@run
                id = R.id.iv_prev_track
                val ivPrevTrack = ViewBindings.findChildViewById<ImageView>(rootView, id) ?: return@run
                id = R.id.track_progress
                val trackProgress = ViewBindings.findChildViewById<TrackProgressView>(rootView, id) ?: return@run
                id = R.id.txt_apps
                val txtApps = ViewBindings.findChildViewById<TextView>(rootView, id) ?: return@run
                id = R.id.txt_notification_permissions_message
                val txtMessage = ViewBindings.findChildViewById<TextView>(rootView, id) ?: return@run
                id = R.id.txt_track_artist
                val txtTrackArtist = ViewBindings.findChildViewById<TextView>(rootView, id) ?: return@run
                id = R.id.txt_track_duration
                val txtTrackDuration = ViewBindings.findChildViewById<TextView>(rootView, id) ?: return@run
                id = R.id.txt_track_position
                val txtTrackPosition = ViewBindings.findChildViewById<TextView>(rootView, id) ?: return@run
                id = R.id.txt_track_title
                val txtTrackTitle = ViewBindings.findChildViewById<TextView>(rootView, id) ?: return@run
                return FragmentMediaInfoBinding(
                    rootView as ConstraintLayout, btnGrantPermissions, icWarning, imgAlbumArtwork, ivMusicApp,
                    ivNextTrack, ivPlayPause, ivPrevTrack, trackProgress, txtApps, txtMessage, txtTrackArtist,
                    txtTrackDuration, txtTrackPosition, txtTrackTitle,
                )
            }
            val missingId = rootView.resources.getResourceName(id)
            throw NullPointerException("Missing required view with ID: $missingId")
        }
    }
}
