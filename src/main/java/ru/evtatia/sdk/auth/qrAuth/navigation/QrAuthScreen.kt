package ru.evtatia.sdk.auth.qrAuth.navigation

import android.app.Activity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.LocalContext
import ru.evtatia.sdk.auth.Config
import ru.evtatia.sdk.auth.api.signIn.SignInApi
import ru.evtatia.sdk.auth.api.signIn.SignInRepository
import ru.evtatia.sdk.auth.qrAuth.failure.Canceled
import ru.evtatia.sdk.auth.qrAuth.failure.presentation.QrAuthFailureScreen
import ru.evtatia.sdk.auth.qrAuth.failure.presentation.QrResultFinisher
import ru.evtatia.sdk.auth.qrAuth.info.presentation.QrAuthInfoScreen
import ru.evtatia.sdk.auth.qrAuth.success.presentation.QrAuthSuccessScreen
import ru.evtatia.sdk.auth.utils.ErrorMessageResolver

/**
 * The QR sign-in approval for the process [processId] read from the QR code: the info step, then
 * the success or the failure screen ([QrAuthRoute]); the hosting activity ends with the result
 * [QrResultFinisher] sets. The steps replace each other: there is no way back to the info step.
 */
@Composable
internal fun QrAuthScreen(signInApi: SignInApi, config: Config, processId: String, errorMessageResolver: ErrorMessageResolver) {
    val activity = LocalContext.current as? Activity
    val finisher = remember(activity) { QrResultFinisher(activity) }
    val repository = remember(signInApi, config) { SignInRepository(signInApi, config.accessToken) }
    var route: QrAuthRoute by remember(processId) { mutableStateOf(QrAuthRoute.AuthInfo(processId)) }
    key(route) {
        when (val current = route) {
            is QrAuthRoute.AuthInfo -> QrAuthInfoScreen(
                repository = repository,
                route = current,
                config = config,
                errorMessageResolver = errorMessageResolver,
                showFailureScreen = { route = QrAuthRoute.AuthFailure(it) },
                showSuccessScreen = { route = QrAuthRoute.AuthSuccess },
                onClose = { finisher.handleFailure(Canceled) },
            )
            is QrAuthRoute.AuthFailure -> QrAuthFailureScreen(current, errorMessageResolver, finisher.handleFailure)
            QrAuthRoute.AuthSuccess -> QrAuthSuccessScreen(finisher.handleSuccess)
        }
    }
}
