package ru.evtatia.sdk.auth.qrAuth.info.presentation

import android.content.Context
import androidx.compose.runtime.Composable
import kotlinx.coroutines.flow.Flow
import ru.evtatia.sdk.auth.QrAuthConfig
import ru.evtatia.sdk.auth.auxToken.presentation.ViewStateMapper
import ru.evtatia.sdk.auth.qrAuth.info.FlowSink
import ru.evtatia.sdk.auth.utils.ErrorMessageResolver

// What AuthInfoScreen (QrAuthInfoUtilsKt.kt:80-134) names and no first-commit file declares, written from its
// uses: the view state before the first state, the state's view (ViewStateMapper's QR kind), a failure's text,
// and the screen's body over the four views of QrAuthInfoContents.kt.

internal val InitialViewState: InfoEffect = LoadingState

internal fun FlowSink.mapToViewState(errorMessageResolver: ErrorMessageResolver): InfoEffect =
    ViewStateMapper(errorMessageResolver, 3).invoke(this) as InfoEffect

@Suppress("UNUSED_PARAMETER")
internal fun Throwable.toErrorMessage(context: Context): String = message ?: toString()

/** Draws the info step's view state; the buttons only report the taps. */
@Composable
internal fun ErrorPresenter(
    state: InfoEffect,
    @Suppress("UNUSED_PARAMETER") messages: Flow<String>,
    config: QrAuthConfig?,
    @Suppress("UNUSED_PARAMETER") onReload: () -> Unit,
    @Suppress("UNUSED_PARAMETER") onChangeAccount: () -> Unit,
    onDecline: () -> Unit,
    onClose: () -> Unit,
    onAccept: () -> Unit,
) {
    when (state) {
        is ContentState -> QrAuthInfoContent(state, config, onAccept, onDecline)
        is LoadingState -> QrAuthInfoLoading()
        is ErrorInfoState -> QrAuthInfoError(state, onClose)
        is ErrorAcceptState -> QrAuthInfoFailure(state, onAccept)
        else -> Unit
    }
}
