/*
 * Bundles one screen's state, callbacks and extra payload so that a single composable, apply, can
 * draw either the finishing success screen or the QR auth info screen inside the padding it is
 * given. Each constructor fixes kind and stores its arguments in shared untyped fields, and apply
 * casts them back according to kind. The callbacks are not invoked here; they are handed to the
 * content composables that render each state.
 */
package ru.evtatia.sdk.auth.finishing.success.presentation

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import authcontent.AllowAccessContent
import authcontent.AuxTokenContent
import authcontent.SuccessErrorContent
import ru.evtatia.sdk.auth.QrAuthConfig
import ru.evtatia.sdk.auth.qrAuth.info.presentation.InfoContent
import ru.evtatia.sdk.auth.qrAuth.info.presentation.InfoEffect
import ru.evtatia.sdk.auth.qrAuth.info.presentation.InfoError
import ru.evtatia.sdk.auth.qrAuth.info.presentation.InfoFailure
import ru.evtatia.sdk.auth.qrAuth.info.presentation.InfoLoading
import ru.evtatia.sdk.auth.qrAuth.info.presentation.QrAuthInfoContent
import ru.evtatia.sdk.auth.qrAuth.info.presentation.QrAuthInfoError
import ru.evtatia.sdk.auth.qrAuth.info.presentation.QrAuthInfoFailure
import ru.evtatia.sdk.auth.qrAuth.info.presentation.QrAuthInfoLoading

// kind 0: finishing success screen content, kind 1: QR auth info screen content
class SuccessScreenLambda {
    /**
     * Set only by the constructors: 0 by the first, 1 by the second.
     */
    val kind: Int
    val state: Any
    val onAction: () -> Unit
    val onDismiss: () -> Unit
    val onBack: () -> Unit
    /**
     * A callback for the first constructor, a QrAuthConfig for the second; apply casts it back to
     * match.
     */
    val payload: Any
    constructor(
        state: FinishingSuccessAction,
        onAction: () -> Unit,
        onDismiss: () -> Unit,
        onBack: () -> Unit,
        payload: () -> Unit
    ) {
        kind = 0
        this.state = state
        this.onAction = onAction
        this.onDismiss = onDismiss
        this.onBack = onBack
        this.payload = payload
    }
    constructor(
        state: InfoEffect,
        payload: QrAuthConfig,
        onAction: () -> Unit,
        onSuccess: () -> Unit,
        onEvent: () -> Unit
    ) {
        kind = 1
        this.state = state
        this.payload = payload
        this.onAction = onAction
        // The QR constructor reuses the shared slots: onSuccess is stored as onDismiss and onEvent
        // as onBack, so apply passes them on under those names.
        this.onDismiss = onSuccess
        this.onBack = onEvent
    }

    @Composable
    fun apply(padding: PaddingValues) {
        when (kind) {
            0 -> {
                Box(
                    modifier = Modifier
                        .padding(padding)
                        .fillMaxSize()
                ) {
                    // The branches are tried in order; any FinishingSuccessNotice, such as the two
                    // error states, gets onBack and the payload cast back to a callback.
                    when (val state = state as FinishingSuccessAction) {
                        is ContentState -> AllowAccessContent(state, onAction, onDismiss)

                        is ProgressState -> AuxTokenContent()

                        is FinishingSuccessNotice -> SuccessErrorContent(state, onBack, payload as () -> Unit)
                    }
                }
            }

            else -> {
                Column(
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(padding)
                ) {
                    // Loading needs no callbacks, content gets the config plus onAction and
                    // onSuccess, error gets onEvent and failure gets onAction.
                    when (val state = state as InfoEffect) {
                        is InfoLoading -> QrAuthInfoLoading()
                        is InfoContent -> QrAuthInfoContent(state, payload as QrAuthConfig, onAction, onDismiss)
                        is InfoError -> QrAuthInfoError(state, onBack)
                        is InfoFailure -> QrAuthInfoFailure(state, onAction)
                    }
                }
            }
        }
    }
}
