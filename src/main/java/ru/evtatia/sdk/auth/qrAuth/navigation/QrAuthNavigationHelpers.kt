/*
 * Collects standalone helpers for the QR sign-in screens: a composable that draws through an empty
 * Spacer, parsing of an embedded JWK chosen by its "kty" value, the QR auth NavHost setup, a
 * bounded SecureRandom draw, a transparent modal sheet wrapper and link-span text building. The
 * rest is low-level coroutine plumbing that creates, intercepts and invokes suspend lambdas. Where
 * a wrapper continuation is needed, the restricted variant is picked when the completion's context
 * is EmptyCoroutineContext. The functions share no state. Only applyValue needs an order of calls:
 * its prepare block is dispatched before its set block.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package ru.evtatia.sdk.auth.qrAuth.navigation

import android.content.Context
import android.text.SpannableStringBuilder
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.rememberNavController
import base64.Base64Codec
import bytes.CodecException
import continuations.RestrictedStartContinuation
import continuations.RestrictedWrapperContinuation
import continuations.StartContinuation
import continuations.WrapperContinuation
import dispatch.Dispatching
import json.JsonParser
import jwk.EcWebKey
import jwk.OctetWebKey
import jwk.OkpWebKey
import jwk.RsaWebKey
import jwk.WebKey
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import navgraph.QrAuthGraphBuilder
import ru.evtatia.sdk.auth.Config
import ru.evtatia.sdk.auth.api.signIn.SignInApi
import ru.evtatia.sdk.auth.password.enter.presentation.PresentationCallback
import ru.evtatia.sdk.auth.router.animation.NavigationAnimations
import ru.evtatia.sdk.auth.utils.ErrorMessageResolver
import ru.evtatia.sdk.kassa.payments.utils.LinkSpan
import sheetactions.SheetStateAction
import tasks.PrepareBlock
import updater.SetValueBlock
import updater.ValueUpdater
import java.security.SecureRandom
import javax.crypto.spec.SecretKeySpec
import kotlin.coroutines.Continuation
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.BaseContinuationImpl
import kotlin.coroutines.jvm.internal.ContinuationImpl

@Composable
fun applyDrawModifier(modifier: Modifier, drawContent: DrawScope.() -> Unit) {
    // The Spacer has no content of its own, so the drawing fills exactly the bounds that the
    // caller's modifier gives it.
    Spacer(modifier.drawBehind(drawContent))
}

@Throws(CodecException::class)
fun parseJwkKey(): WebKey {
    // The key material is fixed in this string, so every call parses the same JSON and builds a
    // new key object.
    val json = "{\"kty\":\"RSA\",\"n\":\"sXchDaQebHnPiGvyDOAT4saGEUetSyo9MKLOoWFsueri23bOdgWp4Dy1WlUzewbgBHod5pcM9H95GQRV3JDXboIRROSBigeC5yjU1hGzHHyXss8UDprecbAYxknTcQkhslANGRUZmdTOQ5qTRsLAt6BTYuyvVRdhS8exSZEy_c4gs_7svlJJQ4H9_NxsiIoLwAEk7-Q3UXERGYw_75IDrGA84-lA_-Ct4eTlXHBIY2EaV7t7LjJaynVJCpkv4LKjTTAumiGUIuQhrNhZLuF_RJLqHpM2kgWFLU7-VTdL1VbC2tejvcI2BlMkEpk1BzBZI0KQB0GaDWFLN-aEAw3vRw\",\"e\":\"AQAB\"}"
    val jsonObject = JsonParser.parseObject(json)
    val s = WebKey.getString("kty", jsonObject, true)
    // The "kty" value picks the key subclass; any other value reaches the else branch and throws
    // CodecException quoting that value.
    return when (s) {
        "EC" -> EcWebKey(jsonObject)
        "OKP" -> OkpWebKey(jsonObject)
        "RSA" -> RsaWebKey(jsonObject)
        "oct" -> {
            val octsKey = OctetWebKey(jsonObject)
            // For a symmetric key the Base64 "k" member is decoded to raw bytes and kept as the
            // octet sequence.
            octsKey.octetSequence =
                Base64Codec(null, -1, true).decode(WebKey.getString("k", jsonObject, true))
            // SecretKeySpec only labels the bytes as AES and does not check their length here.
            octsKey.key = SecretKeySpec(octsKey.octetSequence, "AES")
            // "k" is dropped from the remaining parameters because its bytes are now held in
            // octetSequence and key.
            octsKey.removeOtherParam("k")
            octsKey
        }
        else -> throw CodecException("Unknown key type algorithm: '$s'")
    }
}

@Composable
fun QrAuthScreen(signInApi: SignInApi, config: Config, processId: String, errorMessageResolver: ErrorMessageResolver) {
    val navController = rememberNavController()
    // The start destination is the AuthInfo route carrying processId, so the graph opens on that
    // process.
    val authInfo = QrAuthRoute.AuthInfo(processId)
    val enterTransition = NavigationAnimations.enterTransition
    val exitTransition = NavigationAnimations.exitTransition
    val popEnterTransition = NavigationAnimations.popEnterTransition
    val popExitTransition = NavigationAnimations.popExitTransition

    // Keyed on all four inputs, the builder is rebuilt only when one of them changes, not on every
    // recomposition.
    val graphBuilder = remember(signInApi, config, errorMessageResolver, navController) {
        QrAuthGraphBuilder(config, errorMessageResolver, navController, signInApi, 6)
    }
    // The four transitions are the NavHost defaults, so they apply to every destination in the
    // graph.
    NavHost(
        navController = navController,
        startDestination = authInfo,
        enterTransition = enterTransition,
        exitTransition = exitTransition,
        popEnterTransition = popEnterTransition,
        popExitTransition = popExitTransition,
        builder = graphBuilder
    )
}

fun secureRandomInt(random: SecureRandom, from: Int, until: Int): Int {
    // The exception itself serves as the lazy message, so the thrown message carries its toString()
    require(until > from) { IllegalArgumentException("Random range is empty: [$from, $until).") }
    // The result lies in [from, until): for from=5 and until=8, nextInt(3) gives 0 to 2, and
    // adding 5 gives 5 to 7. If until - from overflows Int, the bound turns negative and nextInt
    // throws IllegalArgumentException.
    return random.nextInt(until - from) + from
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun BottomSheetContent(
    sheetState: SheetState,
    @Suppress("UNUSED_PARAMETER") modifier: Modifier,
    onDismiss: () -> Unit,
    content: @Composable () -> Unit
) {
    // With a transparent container and no drag handle, all visible chrome comes from content;
    // onDismiss runs on every dismiss request.
    ModalBottomSheet(
        onDismissRequest = onDismiss,
        sheetState = sheetState,
        containerColor = Color.Transparent,
        dragHandle = null
    ) {
        content()
    }
}

fun createLinkedText(context: Context, text: String, linkText: String, flag: Boolean, flag2: Boolean): SpannableStringBuilder {
    val spannableStringBuilder = SpannableStringBuilder()
    val span = LinkSpan(context, linkText, flag2, flag)
    // LinkText.build applies the span to text, and the result is appended to an empty builder so
    // the caller gets a mutable SpannableStringBuilder.
    spannableStringBuilder.append(LinkText.build(text, span))
    return spannableStringBuilder
}

fun createCoroutine(
    block: suspend (Any?) -> Any?,
    receiver: Continuation<Any?>,
    completion: Continuation<Any?>
): Continuation<Unit> {
    // A compiled suspend lambda extends BaseContinuationImpl, so create builds a fresh
    // continuation bound to receiver and completion. Nothing starts here; the caller must resume
    // the result.
    return if (block is BaseContinuationImpl) {
        block.create(receiver, completion)
    } else {
        val context = completion.context
        // A completion with EmptyCoroutineContext gets the restricted start continuation; any
        // other context is passed to StartContinuation.
        if (context === EmptyCoroutineContext) {
            RestrictedStartContinuation(block, completion, receiver)
        } else {
            StartContinuation(completion, context, block, receiver)
        }
    }
}

fun showBottomSheet(sheetState: SheetState, scope: CoroutineScope, onDismiss: () -> Unit) {
    // invokeOnCompletion runs the callback once the job ends, whether it finished normally, failed
    // or was cancelled.
    scope.launch(block = SheetStateAction(sheetState, null))
        .invokeOnCompletion(PresentationCallback(24, sheetState, onDismiss))
}

fun coroutineSuspended() {
    @Suppress("UNUSED_VARIABLE")
    val suspended = COROUTINE_SUSPENDED
}

fun intercepted(continuation: Continuation<Any?>): Continuation<Any?> {
    // Only ContinuationImpl can be intercepted. A failed cast or a null result makes the function
    // return the continuation unchanged.
    val impl = continuation as? ContinuationImpl
    val result = impl?.intercepted()
    if (result != null) {
        return result
    }
    return continuation
}

suspend fun applyValue(updater: ValueUpdater, value: Int) {
    // The prepare block is dispatched first, then the block that sets value, both on the updater's
    // own dispatcher.
    Dispatching.runWith(updater.dispatcher, PrepareBlock(updater, 1))
    Dispatching.runWith(updater.dispatcher, SetValueBlock(value, 0, updater))
}

fun invokeSuspend(block: suspend (Any?) -> Any?, value: Any?, completion: Continuation<Any?>): Any? {
    val context = completion.context
    val continuation: BaseContinuationImpl = if (context === EmptyCoroutineContext) {
        RestrictedWrapperContinuation(completion)
    } else {
        WrapperContinuation(completion, context)
    }
    @Suppress("UNCHECKED_CAST")
    return (block as (Any?, Continuation<Any?>) -> Any?).invoke(value, continuation)
}
