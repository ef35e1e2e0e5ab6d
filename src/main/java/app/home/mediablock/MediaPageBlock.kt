package app.home.mediablock

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import app.descriptors.ScreenContract
import app.input.MediaPlaybackCommand
import app.launcher.PermissionChecker
import app.launcher.actions.IntentAction
import app.launcher2.MediaSessionDataSource
import app.layout.EmptyBlockData
import app.model2.CarFeature
import app.model2.Media
import com.github.terrakok.cicerone.Router
import dagger.Lazy
import ru.cyleno.vaglauncher.R
import scope.ImageLoader

/**
 * The media block of a custom page: the playing track of the first media session with its
 * controls ([PermissionCard]). Sessions are read through the notification listener, so without
 * that grant the block asks for it and its button opens the system's listener settings.
 */
class MediaPageBlock(
    private val mediaSession: Lazy<MediaSessionDataSource>,
    private val permissions: Lazy<PermissionChecker>,
    private val imageLoader: Lazy<ImageLoader>,
    val actionRouter: Lazy<Router>,
) : ScreenContract {

    override val key: String = "media"
    override val titleRes: Int = R.string.custom_page_block_media_title
    override val iconRes: Int = R.drawable.ic_music_80dp
    override val scope: CarFeature = Media.INSTANCE
    override val isEnabled: Boolean = false

    @Composable
    override fun renderContent(state: CarFeature, modifier: Modifier) {
        val session = mediaSession.get()
        PermissionCard(
            session = session,
            permissions = permissions.get(),
            imageLoader = imageLoader.get(),
            onControlClick = { code -> commandOf(code)?.let(session::sendPlaybackCommand) },
            onOpenNotificationSettings = {
                actionRouter.get().navigateTo(IntentAction("android.settings.ACTION_NOTIFICATION_LISTENER_SETTINGS", IntentAction.ACTION))
            },
            modifier = modifier,
        )
    }

    override fun bindState(state: CarFeature) = Unit

    /** The block needs no setup: once picked it reports its config a single time. */
    @Composable
    override fun renderActions(state: CarFeature?, onResult: (CarFeature) -> Unit, onCancel: () -> Unit) {
        LaunchedEffect(Unit) { onResult(Media.INSTANCE) }
    }

    @Composable
    override fun renderEmpty(state: CarFeature?, onResult: (CarFeature) -> Unit, onCancel: () -> Unit) {
        LaunchedEffect(Unit) { onCancel() }
    }

    override suspend fun restore(): Boolean = true

    override suspend fun resolve(): Any? = EmptyBlockData

    private companion object {
        /** The codes PlaybackControls sends: 13 previous, 12 play or pause, 4 next. */
        fun commandOf(code: Int): MediaPlaybackCommand? = when (code) {
            13 -> MediaPlaybackCommand.PreviousTrack
            12 -> MediaPlaybackCommand.PlayPause
            4 -> MediaPlaybackCommand.NextTrack
            else -> null
        }
    }
}
