// Gaps of glide/d_2.kt's FailureScreen (the sign-in SDK's finishing-failure screen), declared in no file, in their
// plainest working form: failureContent is e_2.p(state, messages, onBack, onHelp, onClose) (the screen: the
// failure text, Contact support while the state shows the button, Close; Back goes back; the messages flow's
// notices in a snackbar). (Its support sheet a.a_2.m is no gap: it is app/compose/support/
// AppComposeUtils.kt's SupportContactsSheet, :1832.)
package com.bumptech.glide

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.SnackbarHostState
import androidx.compose.material3.Button
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import notice.NoticeSnackbarHost
import notice.rememberNoticeHost
import ru.cyleno.vaglauncher.R
import ru.evtatia.sdk.auth.finishing.failure.presentation.Content
import ui.ComposeState

@Composable
internal fun failureContent(
    state: Content,
    messages: ComposeState,
    onBack: () -> Unit,
    onHelp: () -> Unit,
    onClose: () -> Unit,
) {
    val snackbarHostState = remember { SnackbarHostState() }
    val noticeHost = rememberNoticeHost(snackbarHostState)
    LaunchedEffect(messages) { messages.collect { noticeHost.show(it) } }
    BackHandler(onBack = onBack)
    Box(Modifier.fillMaxSize()) {
        Column(
            modifier = Modifier.fillMaxSize().padding(24.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp),
        ) {
            Text(state.failure, modifier = Modifier.testTag("FinishingFailure.text"))
            if (state.showSupportButton) {
                OutlinedButton(onClick = onHelp, modifier = Modifier.fillMaxWidth().testTag("FinishingFailure.support")) {
                    Text(stringResource(R.string.auth_failure_support))
                }
            }
            Button(onClick = onClose, modifier = Modifier.fillMaxWidth().testTag("FinishingFailure.close")) {
                Text(stringResource(R.string.qr_auth_close))
            }
        }
        Box(Modifier.align(Alignment.BottomCenter)) { NoticeSnackbarHost(snackbarHostState, noticeHost) }
    }
}

/** The lowered call as glide/d_2.kt makes it (e_2.p hands on here). */
@Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
internal object FailureScreenGaps {
    @JvmStatic
    fun p(state: Any?, messages: Any?, onBack: Function0<*>, onHelp: Function0<*>, onClose: Function0<*>,
          composer: androidx.compose.runtime.Composer, changed: Int) {
        val body: @Composable () -> Unit = {
            failureContent(state as Content, messages as ComposeState, onBack as () -> Unit, onHelp as () -> Unit,
                onClose as () -> Unit)
        }
        (body as (androidx.compose.runtime.Composer, Int) -> Unit)(composer, 0)
    }
}
