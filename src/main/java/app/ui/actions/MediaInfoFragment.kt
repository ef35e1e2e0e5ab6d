/*
 * Hosts the media panel. It wires the playback buttons, seek drags and the apps link to
 * MediaInfoViewModel, and renders each uiState emission through MediaInfoBinder. Media-session
 * observation follows the resume/pause cycle. On resume, observation starts only once the
 * notification-listener check passes, and that check's result is also written into uiState.
 */
package app.ui.actions

import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.databinding.FragmentMediaInfoBinding
import app.input.MediaPlaybackCommand.NextTrack
import app.input.MediaPlaybackCommand.PlayPause
import app.input.MediaPlaybackCommand.PreviousTrack
import app.input.MediaPlaybackCommand.SeekTo
import app.launcher2.InstalledAppsRepository as ApplicationsProvider
import app.list.BindingFragment
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch
import ru.cyleno.vaglauncher.R

@AndroidEntryPoint(BindingFragment::class)
class MediaInfoFragment :
    Hilt_MediaInfoFragment<FragmentMediaInfoBinding>(R.layout.fragment_media_info) {

  @Inject lateinit var applicationsProvider: ApplicationsProvider

  private val viewModel: MediaInfoViewModel by viewModels()

  override fun createBinding(view: View): FragmentMediaInfoBinding = FragmentMediaInfoBinding.bind(view)

  override fun onPause() {
    super.onPause()
    // Stops observation whenever the fragment leaves the foreground; onResume restarts it if
    // permission is still granted.
    viewModel.mediaSessionDataSource.stopObserving()
  }

  override fun onResume() {
    super.onResume()
    // Re-checked on every resume, so access granted in system settings through btnGrantPermissions
    // takes effect on return.
    val granted = viewModel.permissionsUtil.isNotificationListenerEnabled()
    viewModel.uiState.value = viewModel.uiState.value.copy(isMediaPermissionsGranted = granted)
    if (granted) {
      viewModel.mediaSessionDataSource.startObserving()
    }
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    with(binding) {
      ivPlayPause.setOnClickListener { viewModel.dispatchCommand(PlayPause) }
      ivPrevTrack.setOnClickListener { viewModel.dispatchCommand(PreviousTrack) }
      ivNextTrack.setOnClickListener { viewModel.dispatchCommand(NextTrack) }

      btnGrantPermissions.setOnClickListener {
        startActivity(Intent(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS))
      }

      // The drag-end value is converted to Long milliseconds for SeekTo; dispatchCommand drops it
      // if access is missing.
      trackProgress.setOnUserDragEnd { viewModel.dispatchCommand(SeekTo(it.toLong())) }

      // Which screen opens is decided by the view model from a stored setting.
      txtApps.setOnClickListener { viewModel.checkNavigation() }
    }

    // A new binder is built for each emitted state. Collection is tied to the view's lifecycleScope.
    viewLifecycleOwner.lifecycleScope.launch {
      viewModel.uiState.collect { state ->
        MediaInfoBinder(this@MediaInfoFragment).bind(state)
      }
    }
  }
}
