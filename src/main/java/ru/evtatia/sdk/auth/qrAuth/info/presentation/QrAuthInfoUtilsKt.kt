/*
 * Holds helpers for the QR authentication info screen and several standalone utilities.
 * AuthInfoScreen connects an ActionSink to Compose. Effects navigate or close the screen, failures
 * become text messages for ErrorPresenter, and state is mapped to a view state for drawing.
 * Closing the screen also schedules a QrAuthDeclineWorker through WorkManager. The other functions
 * stand alone: card brand mapping, a delayed call, recursive okio cleanup, a union of group items,
 * Glide image header probing that rewinds input between parsers, and one-decimal float formatting.
 */
package ru.evtatia.sdk.auth.qrAuth.info.presentation

import activity.LocalHostActivity
import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.work.OneTimeWorkRequest
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.workDataOf
import backpress.handleBackPress
import com.bumptech.glide.load.ImageHeaderParser
import com.bumptech.glide.load.ImageHeaderParser.ImageType
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool
import com.bumptech.glide.load.resource.bitmap.RecyclableBufferedInputStream
import com.bumptech.glide.util.ByteBufferUtil
import effects.HandleEffects
import effects.collectMappedAsState
import groups.ItemGroup
import java.io.FileNotFoundException
import java.io.IOException
import java.io.InputStream
import java.nio.ByteBuffer
import kotlin.math.max
import kotlin.math.pow
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import okio.FileSystem
import okio.Path
import ru.evtatia.sdk.auth.Config
import ru.evtatia.sdk.auth.api.model.Failure
import ru.evtatia.sdk.auth.qrAuth.QrAuthDeclineWorker
import ru.evtatia.sdk.auth.qrAuth.info.CloseScreen
import ru.evtatia.sdk.auth.qrAuth.info.CloseWindowContinuation
import ru.evtatia.sdk.auth.qrAuth.info.DashboardSender
import ru.evtatia.sdk.auth.qrAuth.info.FlowSink
import ru.evtatia.sdk.auth.qrAuth.info.ShowFailureScreen
import ru.evtatia.sdk.auth.qrAuth.info.ShowSuccessScreen
import ru.evtatia.sdk.auth.qrAuth.navigation.QrAuthRoute.AuthInfo
import ru.evtatia.sdk.auth.utils.ErrorMessageResolver
import ru.evtatia.sdk.kassa.payments.api.model.packageoptions.BankCardType
import ru.evtatia.sdk.kassa.payments.model.CardBrand
import viewmodel.ActionSink

/**
 * Waits 300 ms before running [transformer].
 */
internal suspend fun <T> delayThenInvoke(transformer: suspend () -> T): T {
    // The delay can be cancelled, so cancelling the coroutine during the wait means transformer
    // never runs.
    delay(300)
    return transformer()
}

/**
 * Maps each constant to the CardBrand of the same name, and the when has no else branch. Adding a
 * BankCardType constant therefore stops compilation until it is mapped here.
 */
internal fun toPaymentCardType(type: BankCardType): CardBrand = when (type) {
    BankCardType.MASTER_CARD -> CardBrand.MASTER_CARD
    BankCardType.VISA -> CardBrand.VISA
    BankCardType.MIR -> CardBrand.MIR
    BankCardType.AMERICAN_EXPRESS -> CardBrand.AMERICAN_EXPRESS
    BankCardType.JCB -> CardBrand.JCB
    BankCardType.CUP -> CardBrand.CUP
    BankCardType.DINERS_CLUB -> CardBrand.DINERS_CLUB
    BankCardType.BANK_CARD -> CardBrand.BANK_CARD
    BankCardType.DISCOVER_CARD -> CardBrand.DISCOVER_CARD
    BankCardType.INSTA_PAYMENT -> CardBrand.INSTA_PAYMENT
    BankCardType.INSTA_PAYMENT_TM -> CardBrand.INSTA_PAYMENT_TM
    BankCardType.LASER -> CardBrand.LASER
    BankCardType.DANKORT -> CardBrand.DANKORT
    BankCardType.SOLO -> CardBrand.SOLO
    BankCardType.SWITCH -> CardBrand.SWITCH
    BankCardType.UNKNOWN -> CardBrand.UNKNOWN
}

@Composable
internal fun AuthInfoScreen(
    sink: ActionSink<FlowSink, CloseWindowContinuation, DashboardSender>,
    route: AuthInfo,
    config: Config,
    errorMessageResolver: ErrorMessageResolver,
    showFailureScreen: (Failure?) -> Unit,
    showSuccessScreen: () -> Unit,
) {
    val context = LocalContext.current
    val activity = LocalHostActivity.current
    // remember keeps one flow across recompositions, and failure texts are emitted into it. With
    // the default MutableSharedFlow settings, a message emitted while nothing collects is dropped.
    val messages = remember { MutableSharedFlow<String>() }

    // handle effects
    HandleEffects(sink.effects) { effect ->
        when (effect) {
            is ShowFailureScreen -> showFailureScreen(effect.failure)
            is ShowSuccessScreen -> showSuccessScreen()
            is CloseScreen -> {
                // The decline is enqueued before finish so the work is already handed to
                // WorkManager when the activity goes away.
                enqueueDeclineWorker(route, config, context)
                activity.finish()
            }
        }
    }

    // handle failures
    HandleEffects(sink.failures) { failure ->
        messages.emit(failure.toErrorMessage(context))
    }

    // map and draw current UI state
    val viewState = collectMappedAsState(sink.state, InitialViewState) {
        // Starts from InitialViewState until the sink's state flow delivers, then remaps each new
        // state using errorMessageResolver.
        it.mapToViewState(errorMessageResolver)
    }.value

    // Every user action is forwarded to the sink, and reload, decline and close need no route.
    // ErrorPresenter also collects the messages flow filled by the failure handler above.
    ErrorPresenter(
        state = viewState,
        messages = messages,
        config = config.qrAuthConfig,
        onReload = { sink.onReload() },
        onChangeAccount = { sink.changeAccount(route) },
        onDecline = { sink.reject() },
        onClose = { sink.close() },
        onAccept = { sink.acceptWithPin(route) },
    )

    // A back press goes the same way as the close button, through sink.close.
    handleBackPress(false) {
        sink.close()
    }
    // Keyed on Unit, so finishSuccessScreen runs once when the screen enters composition and not
    // on recomposition.
    LaunchedEffect(Unit) {
        sink.finishSuccessScreen(route)
    }
}

/**
 * Packs the route's process id and config values into string-keyed work input. The access token
 * goes under logoutToken and apiHost under logoutBaseURL, so the reading side must use these exact
 * keys.
 */
internal fun enqueueDeclineWorker(info: AuthInfo, config: Config, context: Context) {
    val data = workDataOf(
        "processId" to info.processId,
        "applicationUserAgent" to config.applicationUserAgent,
        "logoutToken" to config.accessToken,
        "logoutBaseURL" to config.apiHost,
        "isDebugMode" to config.isDebugMode,
    )
    val request: OneTimeWorkRequest = OneTimeWorkRequestBuilder<QrAuthDeclineWorker>()
        .setInputData(data)
        .build()

    WorkManager.getInstance(context).enqueue(request)
}

/**
 * Deletes everything below [path], descending into directories; the first I/O error is rethrown at the end.
 */
internal fun deleteContentsRecursively(fileSystem: FileSystem, path: Path) {
    val children = try {
        fileSystem.list(path)
    } catch (e: FileNotFoundException) {
        return
    }
    var exception: IOException? = null
    for (child in children) {
        try {
            // A directory's children are removed first, because deleting a non-empty directory
            // fails. If the recursive call throws, deleting that directory is skipped and the
            // error is recorded.
            if (fileSystem.metadata(child).isDirectory) {
                deleteContentsRecursively(fileSystem, child)
            }
            fileSystem.delete(child)
        } catch (e: IOException) {
            // Only the first error is kept, and the loop goes on deleting the remaining siblings.
            if (exception == null) {
                exception = e
            }
        }
    }
    if (exception != null) {
        throw exception
    }
}

/**
 * Collects the items of all groups into one set, or returns null as soon as a group has none.
 */
internal fun unionOfItems(groups: Iterable<ItemGroup>): HashSet<Any?>? {
    val set = HashSet<Any?>()
    for (group in groups) {
        // Only a null from items() aborts, and an empty list adds nothing. For example, [a, b] and
        // [b, c] give {a, b, c}, and no groups at all give an empty set.
        val items = group.items() ?: return null
        set.addAll(items)
    }
    return set
}

/**
 * Asks each parser in list order and returns the first orientation other than -1. It returns -1
 * for a null stream or when no parser knows the orientation.
 */
@Throws(IOException::class)
internal fun getOrientation(parsers: ArrayList<ImageHeaderParser>, stream: InputStream?, arrayPool: ArrayPool): Int {
    if (stream != null) {
        // Each parser must read from the same start. A stream that cannot mark is wrapped in a
        // pooled buffered stream that can.
        val input = if (stream.markSupported()) stream else RecyclableBufferedInputStream(stream, arrayPool)
        // 5 MB read limit
        input.mark(5242880)
        val size = parsers.size
        for (index in 0 until size) {
            val parser = parsers[index]
            val orientation = try {
                parser.getOrientation(input, arrayPool)
            } finally {
                // The reset runs even when the parser throws, and on success the next parser
                // starts at the marked position. A parser reading past the mark limit makes reset
                // fail with IOException.
                input.reset()
            }
            if (orientation != -1) {
                return orientation
            }
        }
    }
    return -1
}

@Throws(IOException::class)
internal fun getTypeFromStream(parsers: ArrayList<ImageHeaderParser>, stream: InputStream?, arrayPool: ArrayPool): ImageType {
    if (stream == null) {
        return ImageType.UNKNOWN
    }
    val input = if (stream.markSupported()) stream else RecyclableBufferedInputStream(stream, arrayPool)
    // 5 MB read limit
    input.mark(5242880)
    val size = parsers.size
    for (index in 0 until size) {
        val parser = parsers[index]
        val type = try {
            parser.getType(input)
        } finally {
            input.reset()
        }
        if (type != ImageType.UNKNOWN) {
            return type
        }
    }
    return ImageType.UNKNOWN
}

@Throws(IOException::class)
internal fun getTypeFromBuffer(parsers: ArrayList<ImageHeaderParser>, buffer: ByteBuffer?): ImageType {
    if (buffer == null) {
        return ImageType.UNKNOWN
    }
    val size = parsers.size
    for (index in 0 until size) {
        val parser = parsers[index]
        val type = try {
            parser.getType(buffer)
        } finally {
            ByteBufferUtil.rewind(buffer)
        }
        if (type != ImageType.UNKNOWN) {
            return type
        }
    }
    return ImageType.UNKNOWN
}

/**
 * Formats [value] rounded to one decimal place.
 */
internal fun formatToOneDecimal(value: Float): String {
    if (value.isNaN()) {
        return "NaN"
    }
    if (value.isInfinite()) {
        if (value < 0f) {
            return "-Infinity"
        }
        return "Infinity"
    }
    // digits is always 1 here, so factor is 10.
    val digits = max(1, 0)
    val factor = 10f.pow(digits)
    val shifted = value * factor
    // toInt truncates toward zero and clamps to the Int range, so the rounding below has to handle
    // both signs.
    val truncated = shifted.toInt()
    // Rounds half away from zero. For 2.46, shifted is 24.6 and truncated is 24; the fraction 0.6
    // gives 25, and the result is 2.5. For -2.46, truncated is -24 and 0.6 gives -25, and the
    // result is -2.5.
    val rounded = (if (shifted - truncated >= 0.5f) truncated + 1 else if (truncated - shifted >= 0.5f) truncated - 1 else truncated) / factor
    if (digits > 0) {
        // Float toString keeps a trailing .0 on whole results, so 3 prints as "3.0".
        return rounded.toString()
    }
    return rounded.toInt().toString()
}
