package spay.payment

import android.net.Uri
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The phone-number login page's state. It starts at the login page's address (the screen's
 * argument [AUTH_URL]); the page ends the login by sending the browser to the SDK's own
 * `spaysdk://payment` link, which becomes [PhoneAuthRedirect]; a page that cannot load becomes
 * [PhoneAuthFailure]. The screen collects it while started, so a state reached in the background
 * is acted on when the user comes back.
 */
class PhoneAuthViewModel(state: SavedStateHandle) : ViewModel() {

    val authState = MutableStateFlow<Any?>(state.get<String>(AUTH_URL))

    internal fun handleEvent(event: MetricEvent) = SdkRegistry.record(event)

    fun onRedirect(uri: Uri) {
        authState.value = PhoneAuthRedirect(uri)
    }

    fun onLoadError(description: String) {
        authState.value = PhoneAuthFailure(description)
    }

    companion object {
        const val AUTH_URL = "spay.auth_url"
    }
}

/** The login page sent the browser to the SDK's return link: the login is over, well or not. */
internal data class PhoneAuthRedirect(val uri: Uri)

internal data class PhoneAuthFailure(val description: String)
