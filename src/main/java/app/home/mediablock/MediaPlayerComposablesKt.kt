/*
 * Renders a media-player block: PermissionCard checks permissions, watches a media session while
 * the host is resumed and permitted, and collects its track info into Compose state. It then shows
 * either a rationale with a settings button or ProgressCard. ProgressCard stacks optional artwork,
 * a progress bar and playback controls according to the space available. Control taps travel back
 * up as integer codes through onControlClick, and formatDuration turns millisecond values into
 * clock text for the bar.
 */
package app.home.mediablock

import android.widget.ImageView
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.compose.currentStateAsState
import app.input.MediaPlaybackInfo
import app.launcher.PermissionChecker
import app.launcher2.MediaSessionDataSource
import buttons.PrimaryButton
import java.util.Locale
import ru.cyleno.vaglauncher.R
import scope.AndroidResource
import scope.CacheEnabled
import scope.FileResource
import scope.ImageLoader
import scope.ImageRequest
import scope.ScopeNode

/**
 * Shows track artwork loaded into a classic ImageView through imageLoader, inside a black,
 * rounded, bordered frame. The frame always carries a small music icon on top of it.
 */
@Composable
internal fun MediaArtwork(
    title: String,
    imageLoader: ImageLoader,
    modifier: Modifier,
) {
    Box(
        modifier = modifier
            .background(Color.Black)
            .clip(RoundedCornerShape(12.dp))
            .border(1.dp, MaterialTheme.colorScheme.onPrimary, RoundedCornerShape(12.dp)),
    ) {
        // The ImageView is created once by factory, while update issues a fresh load request
        // against that same view.
        AndroidView(
            factory = { context -> ImageView(context) },
            modifier = Modifier.fillMaxSize().background(Color.Transparent),
            // A blank artwork address leaves the music icon's drawable in place.
            update = { view -> imageLoader.load(ImageRequest(ScopeNode(null, { node: ScopeNode ->
                node.parent = title.takeIf { it.isNotBlank() }?.let(::FileResource)
                node.root = AndroidResource(R.drawable.ic_music_80dp)
                node.includes.add(CacheEnabled)
            }, 1)), view) },
        )
        // Drawn after the AndroidView, so this 40dp icon, inset by 12dp, sits above whatever
        // artwork loads.
        Image(
            painter = painterResource(R.drawable.ic_music_80dp),
            contentDescription = null,
            modifier = Modifier.padding(12.dp).size(40.dp),
        )
    }
}

/**
 * Keeps session observation tied to both the resumed lifecycle and granted permissions, and picks
 * between the rationale and the player UI. The callbacks and imageLoader are passed straight down
 * unchanged.
 */
@Composable
fun PermissionCard(
    session: MediaSessionDataSource,
    permissions: PermissionChecker,
    imageLoader: ImageLoader,
    onControlClick: (Int) -> Unit,
    onOpenNotificationSettings: () -> Unit,
    modifier: Modifier,
) {
    // True while the host is resumed.
    val lifecycleOwner: Boolean = LocalLifecycleOwner.current.lifecycle.currentStateAsState().value
        .isAtLeast(Lifecycle.State.RESUMED)
    // Queried once on first composition; remember keeps the result across recompositions until the
    // effect below refreshes it.
    val permissionsGranted = remember {
        mutableStateOf(
            permissions.hasAllPermissions()
        )
    }

    // Reruns each time the resumed flag flips, so returning to a resumed state rechecks
    // permissions. For example, a user who grants access in settings and comes back sees the
    // player without a restart.
    LaunchedEffect(lifecycleOwner) {
        if (lifecycleOwner) {
            permissionsGranted.value =
                permissions.hasAllPermissions()
        }
    }

    // Both must hold: while paused, or without permission, the session is neither observed nor
    // collected.
    val sessionAvailable = lifecycleOwner &&
        permissionsGranted.value

    // Keyed on sessionAvailable, so a flip from true to false disposes the earlier run, and that
    // run's captured true value calls stopObserving. Each startObserving is therefore paired with
    // exactly one stopObserving.
    DisposableEffect(sessionAvailable) {
        if (sessionAvailable) {
            session.startObserving()
        }
        onDispose {
            if (sessionAvailable) {
                session.stopObserving()
            }
        }
    }

    val mediaSessionState = remember { mutableStateOf(MediaPlaybackInfo.DEFAULT) }

    // collect suspends for as long as the key stays true and is cancelled when it changes. The
    // false branch resets to DEFAULT so an old track is not left on screen.
    LaunchedEffect(sessionAvailable) {
        if (sessionAvailable) {
            session.trackInfoState.collect { mediaSessionState.value = it }
        } else {
            mediaSessionState.value = MediaPlaybackInfo.DEFAULT
        }
    }

    // Returning early still leaves the effects above in place, so a later permission grant
    // recomposes straight into the player.
    if (!permissionsGranted.value) {
        NotificationPermissionRationale(
            onClick = onOpenNotificationSettings,
            modifier = modifier,
        )
        return
    }

    val progressState = mediaSessionState.value
    // Controls are usable only when the session reports some track info
    val showBackArrowPlaceholder = !progressState.isEmpty &&
        (progressState.trackTitle.isBlank().not() ||
            progressState.trackArtist.isBlank().not())
    // The full state is passed even when controls are disabled, so position and artwork can still
    // show.
    ProgressCard(
        state = mediaSessionState.value,
        isSessionEnabled = showBackArrowPlaceholder,
        imageLoader = imageLoader,
        onControlClick = onControlClick,
        modifier = modifier,
    )
}

/**
 * Three evenly spaced buttons share one enabled flag. Each tap forwards a fixed code to
 * onControlClick: 13 for the first button, 12 for play or pause, and 4 for the last.
 */
@Composable
fun PlaybackControls(
    isPlaying: Boolean,
    isEnabled: Boolean,
    onControlClick: (Int) -> Unit,
    modifier: Modifier = Modifier,
) {
    Row(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceEvenly,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Reuses the next-track drawable, and interactionEnabled = true mirrors it to serve as the
        // previous button.
        ControlIconButton(
            iconRes = R.drawable.ic_next_track,
            contentDescription = stringResource(R.string.custom_page_block_media_prev),
            isEnabled = isEnabled,
            onClick = { onControlClick((13)) },
            interactionEnabled = true,
        )

        // Icon and spoken label both follow isPlaying, while the click code stays 12 in either
        // state.
        ControlIconButton(
            iconRes = if (isPlaying) {
                R.drawable.ic_pause
            } else {
                R.drawable.ic_play
            },
            contentDescription = stringResource(
                if (isPlaying) {
                    R.string.custom_page_block_media_pause
                } else {
                    R.string.custom_page_block_media_play
                }
            ),
            isEnabled = isEnabled,
            onClick = { onControlClick((12)) },
        )

        ControlIconButton(
            iconRes = R.drawable.ic_next_track,
            contentDescription = stringResource(R.string.custom_page_block_media_next),
            isEnabled = isEnabled,
            onClick = { onControlClick((4)) },
        )
    }
}

/**
 * A 60dp circular tap target whose icon tint fades to 40% alpha and whose click is ignored when
 * isEnabled is false.
 */
@Composable
fun ControlIconButton(
    iconRes: Int,
    contentDescription: String,
    isEnabled: Boolean,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    interactionEnabled: Boolean = false,
) {
    val tintColor = if (isEnabled) {
        MaterialTheme.colorScheme.onPrimary
    } else {
        MaterialTheme.colorScheme.onPrimary.copy(alpha = 0.4f)
    }

    // clip comes before clickable, so the press indication stays inside the circle.
    Box(
        modifier = modifier
            .size(60.dp)
            .clip(CircleShape)
            .clickable(enabled = isEnabled, onClick = onClick),
        contentAlignment = Alignment.Center,
    ) {
        Image(
            painter = painterResource(iconRes),
            contentDescription = contentDescription,
            // Mirrored horizontally, e.g. to show the next-track icon as "previous"
            modifier = if (interactionEnabled) {
                Modifier.graphicsLayer(scaleX = -1f, scaleY = 1f)
            } else {
                Modifier
            },
            colorFilter = ColorFilter.tint(tintColor),
        )
    }
}

/**
 * Fills the available space with a centred warning icon, an explanatory message and a button that
 * runs onClick.
 */
@Composable
fun NotificationPermissionRationale(
    onClick: () -> Unit,
    modifier: Modifier,
) {
    Column(
        modifier = modifier
            .fillMaxSize()
            .padding(16.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Icon(
            painter = painterResource(R.drawable.ic_warning),
            contentDescription = null,
            modifier = Modifier.size(40.dp),
            tint = MaterialTheme.colorScheme.error,
        )
        Spacer(modifier = Modifier.height(8.dp))
        Text(
            text = stringResource(R.string.notification_permissions_message),
            modifier = Modifier.padding(
                top = 12.dp,
                bottom = 16.dp,
            ),
            style = MaterialTheme.typography.bodyMedium,
            textAlign = TextAlign.Center,
            color = MaterialTheme.colorScheme.onPrimary,
        )
        Spacer(modifier = Modifier.height(8.dp))
        PrimaryButton(
            text = stringResource(R.string.grant_permissions),
            onClick = onClick,
        )
    }
}

/**
 * Lays out the player in a column and uses the incoming height constraint to decide whether
 * artwork fits.
 */
@Composable
fun ProgressCard(
    state: MediaPlaybackInfo,
    isSessionEnabled: Boolean,
    imageLoader: ImageLoader,
    onControlClick: (Int) -> Unit,
    modifier: Modifier,
) {
    BoxWithConstraints(
        modifier = modifier.fillMaxSize(),
    ) {
        Column(
            modifier = Modifier.fillMaxSize(),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // Artwork appears only when the block is at least PLAYER_MAX_HEIGHT tall. A 200dp
            // block shows just the bar and the controls.
            if (this@BoxWithConstraints.maxHeight >= PLAYER_MAX_HEIGHT) {
                MediaArtwork(
                    title = state.trackArtworkUrl.orEmpty(),
                    imageLoader = imageLoader,
                    modifier = Modifier.size(PREVIEW_HEIGHT),
                )
            }
            TrackProgressBar(
                state = state,
                modifier = Modifier.fillMaxWidth(),
            )
            PlaybackControls(
                isPlaying = state.isPlaying,
                isEnabled = isSessionEnabled,
                onControlClick = onControlClick,
            )
        }
    }
}

/**
 * Draws a thin progress track with the elapsed and total times underneath, both formatted with the
 * empty_duration text as the fallback for negative values.
 */
@Composable
fun TrackProgressBar(
    state: MediaPlaybackInfo,
    modifier: Modifier,
) {
    val unknownTime = stringResource(R.string.empty_duration)
    val currentPosition = formatDuration(state.trackPositionInMs, unknownTime)
    val totalDuration = formatDuration(state.trackDurationInMs, unknownTime)
    // Fraction of the track played. For example, 90,000 of 180,000 ms gives 0.5, and a position
    // past the duration is held at 1. A zero or negative duration, or a negative position, gives 0
    // instead of dividing.
    val progress = if (state.trackDurationInMs > 0L && state.trackPositionInMs >= 0) {
        (state.trackPositionInMs.toFloat() / state.trackDurationInMs.toFloat())
            .coerceIn(0f, 1f)
    } else {
        0f
    }

    Column(modifier = modifier) {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(4.dp)
                .clip(RoundedCornerShape(2.dp))
                .background(MaterialTheme.colorScheme.onPrimary.copy(alpha = 0.2f)),
        ) {
            // The filled part takes the computed fraction of the outer track's width at full
            // height.
            Box(
                modifier = Modifier
                    .fillMaxHeight()
                    .fillMaxWidth(progress)
                    .background(MaterialTheme.colorScheme.primary),
            )
        }
        Spacer(modifier = Modifier.height(4.dp))
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 4.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
        ) {
            Text(
                text = currentPosition,
                style = MaterialTheme.typography.labelSmall,
                color = MaterialTheme.colorScheme.onPrimary,
            )
            Text(
                text = totalDuration,
                style = MaterialTheme.typography.labelSmall,
                color = MaterialTheme.colorScheme.onPrimary,
            )
        }
    }
}

/**
 * Integer division drops partial seconds, so 65,999 ms gives 65 s and reads "1:05". A negative
 * input returns unknownText unchanged.
 */
fun formatDuration(millis: Long, unknownText: String): String {
    if (millis < 0) return unknownText
    val totalSeconds = millis / 1000
    val hours = totalSeconds / 3600
    val minutes = (totalSeconds % 3600) / 60
    val seconds = totalSeconds % 60
    // The hours field appears only from one hour up. For example, 3,725,000 ms is 3725 s, which is
    // 1 h, 2 min and 5 s, giving "1:02:05".
    return if (hours > 0) {
        String.format(Locale.getDefault(), "%d:%02d:%02d", hours, minutes, seconds)
    } else {
        String.format(Locale.getDefault(), "%d:%02d", minutes, seconds)
    }
}

/**
 * Height threshold that ProgressCard checks before including the artwork.
 */
val PLAYER_MAX_HEIGHT = 220.dp
/**
 * Side length of the square artwork that ProgressCard shows.
 */
val PREVIEW_HEIGHT = 150.dp
val CONTROL_BUTTON_SIZE = 64.dp
