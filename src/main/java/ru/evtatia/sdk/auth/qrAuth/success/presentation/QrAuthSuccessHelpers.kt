/*
 * Presentation helpers for the QR sign-in success and wait-confirmation steps. Two composables
 * obtain a FlowViewModel and feed its effects and failures to remembered handlers, so collection
 * is not restarted on recomposition. Failure messages go into a Channel that the rendered content
 * reads. The remaining functions are small standalone helpers: an amount check, a visibility
 * toggle, a scroll-constraint guard, a console URL builder, parsing of an embedded public JWK, and
 * unpacking of a packed item offset.
 */
package ru.evtatia.sdk.auth.qrAuth.success.presentation

import android.view.View
import androidx.activity.compose.LocalActivity
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.Constraints
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import bytes.CodecException
import checks.Checks
import effects.collectEffect
import effects.collectState
import json.JsonParser
import jwk.EcWebKey
import jwk.OkpWebKey
import jwk.PublicWebKey
import jwk.RsaWebKey
import jwk.WebKey
import kotlinx.coroutines.channels.Channel
import lazylayout.MeasuredItem
import navigationback.BackPressHandler
import ru.evtatia.sdk.auth.QrAuthConfig
import ru.evtatia.sdk.auth.acceptTerms.presentation.ErrorMessageHandler
import ru.evtatia.sdk.auth.finishing.success.presentation.AuthFinishingSuccessEffectHandler
import ru.evtatia.sdk.auth.password.create.presentation.PresentationFunction
import ru.evtatia.sdk.auth.qrAuth.failure.presentation.ActivityEffectHandler
import ru.evtatia.sdk.auth.qrAuth.info.presentation.ViewModelAction
import ru.evtatia.sdk.auth.router.account.ViewModelFactoryProvider
import ru.evtatia.sdk.auth.waitConfirm.impl.WaitConfirmViewModelFactory
import ru.evtatia.sdk.auth.waitConfirm.presentation.WaitConfirmParams
import ru.evtatia.sdk.auth.waitConfirm.presentation.WaitConfirmUiState
import ru.evtatia.sdk.kassa.payments.model.Charge
import viewmodel.FlowViewModel
import java.math.BigDecimal

fun isAmountNotPositive(charge: Charge?): Boolean {
    val bigDecimal = charge?.amount?.value
    // A null charge, amount or value counts as not positive. compareTo ignores scale, so 0.00
    // counts as zero where BigDecimal.equals would not; 1.50 gives false.
    return bigDecimal == null || bigDecimal.compareTo(BigDecimal.ZERO) <= 0
}

@Composable
fun QrAuthSuccessScreen(viewModel: FlowViewModel, config: QrAuthConfig) {
    val context = LocalContext.current
    val activity = LocalActivity.current
    // The channel has no keys, so one instance lives as long as this composition. The failure
    // handler writes to it and QrAuthContent reads from it.
    val messages = remember { Channel<String>() }
    val effectHandler = remember(activity) { ActivityEffectHandler(activity, null, 1) }
    collectEffect(viewModel.effects, effectHandler)
    val failureHandler = remember(messages, context) { ErrorMessageHandler(messages, context, null, 17) }
    collectEffect(viewModel.failures, failureHandler)
    // Close and back both reach the view model through ViewModelAction and differ only in the
    // integer argument.
    val onClose = remember(viewModel) { ViewModelAction(viewModel, 3) }
    QrAuthContent(messages, config, onClose)
    val onBack = remember(viewModel) { ViewModelAction(viewModel, 4) }
    BackPressHandler(onBack, false)
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun WaitConfirmationSheet(params: WaitConfirmParams, sheetState: SheetState, onDismiss: () -> Unit) {
    val context = LocalContext.current
    val messages = remember { Channel<String>() }
    val factoryProvider = remember(params) { ViewModelFactoryProvider(params, 2) }
    // The factory is created only when factory.value is first read, when ViewModelProvider is
    // built below.
    val factory = lazy(factoryProvider)
    // Outside any ViewModelStoreOwner this fails at once with IllegalStateException.
    val owner = LocalViewModelStoreOwner.current
        ?: throw IllegalStateException("CompositionLocal LocalViewModelStoreOwner not present")
    // The fixed key "WaitConfirmation" makes the store return the same view model on later calls,
    // so the factory is used only on first creation. The cast throws ClassCastException if the
    // provider yields another factory type.
    val viewModel = ViewModelProvider(owner.viewModelStore, factory.value as WaitConfirmViewModelFactory)
        .get("WaitConfirmation", FlowViewModel::class.java)
    val effectHandler = remember(onDismiss) { AuthFinishingSuccessEffectHandler(onDismiss, null, 9) }
    collectEffect(viewModel.effects, effectHandler)
    val failureHandler = remember(messages, context) { ErrorMessageHandler(messages, context, null, 19) }
    collectEffect(viewModel.failures, failureHandler)
    // This state is shown until the view model's state flow emits its first value.
    val initialState = WaitConfirmUiState(params.initialData)
    val stateMapper = remember { PresentationFunction(29) }
    WaitConfirmSheet(
        collectState(viewModel.state, initialState, stateMapper).value as WaitConfirmUiState,
        sheetState,
        onDismiss
    )
}

fun setVisible(view: View, visible: Boolean) {
    // GONE is used rather than INVISIBLE, so a hidden view also gives up its layout space.
    view.visibility = if (visible) View.VISIBLE else View.GONE
}

fun checkScrollConstraints(constraints: Constraints, orientation: Orientation) {
    if (orientation == Orientation.Vertical) {
        // An unbounded maximum is Int.MAX_VALUE. A scroller cannot size its viewport without a
        // bound, so it fails here. Only the axis that matches orientation is checked; the cross
        // axis may stay unbounded.
        if (constraints.maxHeight == Int.MAX_VALUE) {
            Checks.fail("Vertically scrollable component was measured with an infinity maximum height constraints, which is disallowed. One of the common reasons is nesting layouts like LazyColumn and Column(Modifier.verticalScroll()). If you want to add a header before the list of items please add a header as a separate item() before the main items() inside the LazyColumn scope. There could be other reasons for this to happen: your ComposeView was added into a LinearLayout with some weight, you applied Modifier.wrapContentSize(unbounded = true) or wrote a custom layout. Please try to remove the source of infinite constraints in the hierarchy above the scrolling container.")
        }
    } else if (constraints.maxWidth == Int.MAX_VALUE) {
        Checks.fail("Horizontally scrollable component was measured with an infinity maximum width constraints, which is disallowed. One of the common reasons is nesting layouts like LazyRow and Row(Modifier.horizontalScroll()). If you want to add a header before the list of items please add a header as a separate item() before the main items() inside the LazyRow scope. There could be other reasons for this to happen: your ComposeView was added into a LinearLayout with some weight, you applied Modifier.wrapContentSize(unbounded = true) or wrote a custom layout. Please try to remove the source of infinite constraints in the hierarchy above the scrolling container.")
    }
}

fun firebasePerformanceUrl(projectId: String, appId: String): String {
    // The ids are joined without URL encoding, and appId gets an "android:" prefix.
    return "https://console.firebase.google.com/project/" + projectId + "/performance/app/android:" + appId
}

@Throws(CodecException::class)
fun parsePublicJwkKey(): PublicWebKey {
    // Like the JWK parser above, this reads fixed JSON, so every call gives the same key.
    val json = "{\"kty\":\"EC\",\"x\":\"gi0g9DzM2SvjVV7iD_upIU0urmZRjpoIc4Efu8563y8\",\"y\":\"Y5K6GofrdlWNLlfT8-AEyJyVZ3yJJcGgkGroHQCAhmk\",\"crv\":\"secp256k1\",\"d\":\"<private-key-d>\"}"
    val jsonObject = JsonParser.parseObject(json)
    val s = WebKey.getString("kty", jsonObject, true)
    // There is no "oct" branch, so a symmetric key type lands in the else branch and throws
    // CodecException.
    return when (s) {
        "EC" -> EcWebKey(jsonObject)
        "OKP" -> OkpWebKey(jsonObject)
        "RSA" -> RsaWebKey(jsonObject)
        else -> throw CodecException("Unknown key type (for public keys): '$s'")
    }
}

// The offset is packed as x in the high 32 bits and y in the low 32 bits
fun mainAxisOffset(item: MeasuredItem, orientation: Orientation): Int {
    // Vertical keeps the low 32 bits and horizontal keeps the high 32 bits. For offset
    // 0x0000000A_00000014, vertical gives 20 and horizontal gives 10. toInt reuses the raw bits,
    // so a negative coordinate comes back negative.
    return (if (orientation == Orientation.Vertical) item.offset and 0xffffffffL else item.offset shr 32).toInt()
}
