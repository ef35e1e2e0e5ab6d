package ru.evtatia.sdk.auth.phone.countries.presentation

import androidx.annotation.StringRes
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import kotlinx.coroutines.delay
import org.threeten.bp.Duration
import org.threeten.bp.OffsetDateTime
import ru.evtatia.sdk.auth.ui.compose.AuthTheme

/**
 * "Send the code again": until [nextAvailableFrom] (the server's time for the next code) it shows
 * the time left and cannot be pressed; then it asks for a new code. Written from the grab-bag
 * CountriesPresentationUtils.kt, whose copy starts a new CountDownTimer on each recomposition:
 * here one countdown runs per deadline, as a coroutine of the composition, so it ends with the
 * step (a timer on the main looper would outlive it).
 */
@Composable
internal fun ResendCodeButton(
    modifier: Modifier,
    @StringRes retryText: Int,
    @StringRes timerText: Int,
    nextAvailableFrom: OffsetDateTime,
    enabled: Boolean,
    onClick: () -> Unit,
) {
    val format = remember { SimpleDateFormat("mm:ss", Locale.getDefault()).apply { timeZone = TimeZone.getTimeZone("UTC") } }
    var timeLeft by remember { mutableStateOf("") }
    var isFinished by remember(nextAvailableFrom) { mutableStateOf(!nextAvailableFrom.isAfter(OffsetDateTime.now())) }
    LaunchedEffect(nextAvailableFrom) {
        var millisLeft = Duration.between(OffsetDateTime.now(), nextAvailableFrom).toMillis()
        while (millisLeft > 0) {
            timeLeft = format.format(Date(millisLeft))
            val step = minOf(millisLeft, TICK_MILLIS)
            delay(step)
            millisLeft -= step
        }
        isFinished = true
    }
    val active = isFinished && enabled
    Text(
        text = if (isFinished) stringResource(retryText) else stringResource(timerText, timeLeft),
        modifier = modifier
            .clickable(enabled = active, onClick = onClick)
            .padding(horizontal = AuthTheme.dimens.spaceM, vertical = AuthTheme.dimens.spaceS),
        style = AuthTheme.typography.body,
        color = if (active) AuthTheme.colors.text.primary else AuthTheme.colors.text.secondary,
        textAlign = TextAlign.Center,
    )
}

/** The countdown shows whole seconds. */
private const val TICK_MILLIS = 1000L
