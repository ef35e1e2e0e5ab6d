/*
 * Stores and reloads text in app-private files, adjusts Android views, and supplies the Compose
 * pieces of the phone and tokenize screens. It also holds index and range checks and a
 * capacity-growth rule. The country picker and tokenize composables share one pattern: they read a
 * view model's effects, failures and states through ObserveEffects and collectMappedState, turn
 * each state into what the screen draws, and send user actions back to the view model.
 * ResendCodeButton instead drives its label from a countdown that restarts whenever its deadline
 * changes.
 */
package ru.evtatia.sdk.auth.phone.countries.presentation

import android.content.Context
import android.text.InputType
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.material.ripple
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import com.google.android.material.snackbar.Snackbar
import kotlinx.coroutines.flow.MutableSharedFlow
import observe.ObserveEffects
import observe.collectMappedState
import org.threeten.bp.OffsetDateTime
import java.io.FileNotFoundException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import javax.crypto.AEADBadTagException
import ru.cyleno.vaglauncher.R
import ru.evtatia.sdk.auth.api.model.CountryCallingCode
import ru.evtatia.sdk.auth.ui.compose.authColors
import ru.evtatia.sdk.auth.ui.compose.authDimens
import ru.evtatia.sdk.auth.ui.compose.authTypography
import ru.evtatia.sdk.auth.utils.CountdownCallbacks
import ru.evtatia.sdk.kassa.payments.errorFormatter.ErrorFormatter
import ru.evtatia.sdk.kassa.payments.payment.tokenize.TokenizeInputModel
import ru.evtatia.sdk.kassa.payments.tokenize.ui.InitialTokenizeState
import ru.evtatia.sdk.kassa.payments.tokenize.ui.TokenizeState
import ru.evtatia.sdk.kassa.payments.tokenize.ui.mapTokenizeState
import viewmodel.CountriesViewModel

/**
 * Reads the whole file as one string and hands it to parse. Any failure yields an empty list,
 * including an exception thrown by parse itself, so callers cannot tell a missing file from a
 * broken one.
 */
internal fun <T> readLinesFromFile(context: Context, fileName: String, parse: (String) -> List<T>): List<T> = try {
    context.openFileInput(fileName).use { stream ->
        val text = stream.bufferedReader().use { reader -> reader.readText() }
        parse(text)
    }
} catch (e: FileNotFoundException) {
    // A file that has never been written is treated as having no entries, with nothing logged.
    listOf()
} catch (e: AEADBadTagException) {
    // An authentication-tag failure, which can only come from parse here, is also treated as empty
    // without logging; every other exception is printed first.
    listOf()
} catch (e: Exception) {
    e.printStackTrace()
    listOf()
}

/**
 * MODE_PRIVATE replaces any earlier contents rather than appending. The bytes are UTF-8, which
 * matches the UTF-8 reader that readLinesFromFile uses.
 */
internal fun writeTextToFile(context: Context, data: String, fileName: String) {
    context.openFileOutput(fileName, Context.MODE_PRIVATE).use { stream ->
        stream.write(data.toByteArray())
    }
}

internal fun View.hideKeyboard() {
    (context?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?)?.apply {
        // Asks to hide the keyboard only while the input method is active; flags 0 means no
        // special hide conditions.
        if (isActive) {
            hideSoftInputFromWindow(windowToken, 0)
        }
    }
}

@Suppress("SameParameterValue")
internal fun View.showSnackbar(text: String, @ColorRes backgroundColorRes: Int) {
    val snackbar = Snackbar.make(this, text, Snackbar.LENGTH_SHORT)
    // The text colour is always the inverse type colour, whatever background the caller passes.
    snackbar.view.elevation = resources.getDimension(R.dimen.ym_elevationL)

    snackbar.view.findViewById<TextView>(R.id.snackbar_text).setTextColor(
        ContextCompat.getColor(
            snackbar.view.context,
            R.color.color_type_inverse
        )
    )
    snackbar.view.setBackgroundColor(
        ContextCompat.getColor(
            snackbar.view.context,
            backgroundColorRes
        )
    )
    snackbar.show()
}

@Suppress("SameParameterValue")
internal fun View.setVisible(visible: Boolean) {
    // GONE also frees the view's layout space, unlike INVISIBLE.
    this.visibility = if (visible) View.VISIBLE else View.GONE
}

/**
 * Shows a countdown label until the deadline `time` passes, then shows textRes and becomes
 * clickable if btnEnabled is also true.
 */
@Composable
internal fun ResendCodeButton(
    modifier: Modifier,
    @StringRes textRes: Int,
    @StringRes timeoutRes: Int,
    time: OffsetDateTime,
    btnEnabled: Boolean,
    onClick: () -> Unit
) {
    // UTC formatting makes the remaining milliseconds print as a duration, e.g. 65000 → "01:05".
    // Only minutes and seconds are shown, so 3665000 ms also prints "01:05".
    val sdf = SimpleDateFormat("mm:ss", Locale.getDefault()).apply { timeZone = TimeZone.getTimeZone("UTC") }

    // Stays empty until the first tick, so timeoutRes is formatted with "" at first.
    var timeText by remember { mutableStateOf("") }
    var isFinish by remember { mutableStateOf(false) }
    val onTick = remember(sdf) {
        { millisUntilFinished: Long ->
            timeText = sdf.format(Date(millisUntilFinished))
        }
    }
    val onFinish = remember {
        {
            isFinish = true
        }
    }
    // Keyed on time, so a new deadline cancels the old timer and starts a new one. The timer may
    // be null, which is why cancel is null-safe.
    DisposableEffect(time) {
        val timer = CountdownCallbacks(onTick, onFinish).startCountdown(time)
        onDispose { timer?.cancel() }
    }
    // Recomputed on every recomposition, so a deadline already in the past shows the enabled label
    // at once. For future deadlines onFinish flips the flag and triggers a redraw.
    isFinish = time.isBefore(OffsetDateTime.now())

    val buttonText = if (isFinish) {
        stringResource(textRes)
    } else {
        stringResource(
            timeoutRes,
            timeText
        )
    }

    Text(
        text = buttonText,
        modifier = modifier
            .clip(RoundedCornerShape(authDimens.radius))
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = ripple(bounded = true),
                enabled = isFinish && btnEnabled,
                onClick = onClick
            )
            .padding(horizontal = authDimens.horizontalPadding, vertical = authDimens.verticalPadding),
        style = authTypography.button,
        color = if (isFinish && btnEnabled) authColors.theme.tints.primary else authColors.type.secondary,
        textAlign = TextAlign.Center
    )
}

/**
 * Lets the user pick a country from a bottom sheet and reports the choice through
 * selectNewCountry.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun CountryPickerSheet(
    factory: ViewModelProvider.Factory,
    phoneCountries: List<CountryCallingCode>,
    selectedCountry: CountryCallingCode?,
    selectNewCountry: (CountryCallingCode) -> Unit,
    sheetState: SheetState,
    onDismiss: () -> Unit
) {
    val context = LocalContext.current
    val failureMessages = remember { MutableSharedFlow<String>() }
    // Fails fast when no owner is in the composition, because the view model cannot be scoped
    // without one.
    val viewModelStoreOwner = LocalViewModelStoreOwner.current
        ?: throw IllegalStateException("CompositionLocal LocalViewModelStoreOwner not present")
    // The key "PhoneCountries" returns the same instance from this store on every recomposition.
    // The generic types are assumed by an unchecked cast, so a factory that builds a different
    // model fails only at use.
    @Suppress("UNCHECKED_CAST")
    val viewModel = ViewModelProvider(viewModelStoreOwner.viewModelStore, factory)
        .get("PhoneCountries", CountriesViewModel::class.java)
        as CountriesViewModel<PhoneCountriesViewState, Any, CountryCallingCode>

    ObserveEffects(
        viewModel.effects,
        remember<suspend (CountryCallingCode) -> Unit>(selectNewCountry) {
            { country -> selectNewCountry(country) }
        }
    )
    // Each failure becomes its localized message, or the platform unknownName string when that is
    // null.
    ObserveEffects(
        viewModel.failures,
        remember<suspend (Throwable) -> Unit>(failureMessages, context) {
            { failure ->
                failureMessages.emit(failure.localizedMessage ?: context.getString(android.R.string.unknownName))
            }
        }
    )
    // The first frame uses the passed countries. Every later state keeps the view model's country
    // list but replaces its selection with the caller's selectedCountry, so the selection is
    // always the caller's.
    val state = collectMappedState(
        viewModel.states,
        PhoneCountriesViewState(phoneCountries, selectedCountry),
        remember<(PhoneCountriesViewState) -> PhoneCountriesViewState>(selectedCountry) {
            { state -> PhoneCountriesViewState(state.countries, selectedCountry) }
        }
    ).value
    val onAction = remember<(Any) -> Unit>(viewModel) {
        { action -> viewModel.handleAction(action) }
    }
    CountriesBottomSheet(state, sheetState, onAction, onDismiss)
}

/**
 * Sends each tokenize effect to a caller callback and draws the mapped tokenize state.
 */
@Composable
internal fun TokenizeContent(
    errorFormatter: ErrorFormatter,
    viewModel: CountriesViewModel<*, *, *>,
    tokenizeInputModel: TokenizeInputModel?,
    cancelTokenizeAction: () -> Unit,
    tokenizeCompleteAction: suspend (completeParameters: PaymentParameters) -> Unit,
    paymentAuthRequiredAction: suspend (tokenizeToken: TokenizeToken) -> Unit
) {
    val context = LocalContext.current
    // PaymentParameters completes, TokenizeToken asks for payment auth, and any other effect, null
    // included, cancels.
    ObserveEffects(
        viewModel.effects,
        remember<suspend (Any?) -> Unit>(cancelTokenizeAction, tokenizeCompleteAction, paymentAuthRequiredAction) {
            { effect ->
                when (effect) {
                    is PaymentParameters -> tokenizeCompleteAction(effect)
                    is TokenizeToken -> paymentAuthRequiredAction(effect)
                    else -> cancelTokenizeAction()
                }
            }
        }
    )
    val state = collectMappedState(
        viewModel.states,
        InitialTokenizeState,
        remember<(Any?) -> TokenizeState>(errorFormatter, context, viewModel, tokenizeInputModel) {
            { state -> mapTokenizeState(state, errorFormatter, context, viewModel, tokenizeInputModel) }
        }
    ).value

    TokenizeStateContent(state)
}

fun calculateOffset(value: Int, start: Int, end: Int, reverse: Boolean): Int {
    // An empty or inverted range returns 0 when reversed, otherwise end - start, which is zero or
    // negative.
    if (start >= end) {
        if (reverse) {
            return 0
        }
        return end - start
    }
    // Forward: a value at or past start gives its distance from start, e.g. start 2, end 10, value
    // 5 → 3. Reverse: a value below the length (8) is returned unchanged, e.g. 5 → 5.
    if (if (!reverse) start <= value else end - start > value) {
        if (!reverse) {
            return value - start
        }
    } else {
        // Forward with value before start: 0 if value is at least the length, e.g. start 12, end
        // 15, value 4 → 0, otherwise value itself. Reverse: end - start if value < start, else
        // value - start, e.g. start 2, end 10, value 9 → 7.
        if (if (reverse) start > value else end - start <= value) {
            if (!reverse) {
                return 0
            }
            return end - start
        }
        if (reverse) {
            return value - start
        }
    }
    return value
}

/**
 * The negative-index case is checked first, so a negative size goes unreported when the index is
 * also negative.
 */
fun positionIndexMessage(index: Int, size: Int, desc: String): String {
    if (index < 0) {
        return formatMessage("%s (%s) must not be negative", desc, index)
    }
    if (size < 0) {
        throw IllegalArgumentException("negative size: $size")
    }
    return formatMessage("%s (%s) must not be greater than size (%s)", desc, index, size)
}

/**
 * Valid indexes are 0 until size, so index 3 with size 3 fails with "must be less than size".
 */
fun requireElementIndex(index: Int, size: Int) {
    if (index >= 0 && index < size) {
        return
    }
    val message = if (index >= 0) {
        if (size < 0) {
            throw IllegalArgumentException("negative size: $size")
        }
        formatMessage("%s (%s) must be less than size (%s)", "index", index, size)
    } else {
        formatMessage("%s (%s) must not be negative", "index", index)
    }
    throw IndexOutOfBoundsException(message)
}

/**
 * Unlike element indexes, index == size passes here, e.g. index 3 with size 3.
 */
fun requirePositionIndex(index: Int, size: Int) {
    if (index < 0 || index > size) {
        throw IndexOutOfBoundsException(positionIndexMessage(index, size, "index"))
    }
}

/**
 * The message names the first bad bound: start first, then end, then their order, e.g. start 4,
 * end 2, size 5 → "end index (2) must not be less than start index (4)".
 */
fun requirePositionRange(start: Int, end: Int, size: Int) {
    if (start < 0 || end < start || end > size) {
        throw IndexOutOfBoundsException(
            if (start >= 0 && start <= size) {
                if (end >= 0 && end <= size) {
                    formatMessage("end index (%s) must not be less than start index (%s)", end, start)
                } else {
                    positionIndexMessage(end, size, "end index")
                }
            } else {
                positionIndexMessage(start, size, "start index")
            }
        )
    }
}

// Grows the capacity by about half, or to the next power of two that fits minCapacity; overflow yields MAX_VALUE.
fun expandCapacity(oldCapacity: Int, minCapacity: Int): Int {
    // A negative minimum can only come from an overflowed count, so it is rejected outright.
    if (minCapacity < 0) {
        throw AssertionError("cannot store more than MAX_VALUE elements")
    }
    // Plain growth, e.g. 10 → 16.
    var newCapacity = oldCapacity + (oldCapacity shr 1) + 1
    if (newCapacity < minCapacity) {
        // E.g. old 10, minimum 40: 16 is too small, highestOneBit(39) = 32, shifted to 64. A
        // minimum of exactly 32 gives 32.
        newCapacity = Integer.highestOneBit(minCapacity - 1) shl 1
    }
    return if (newCapacity < 0) Int.MAX_VALUE else newCapacity
}

/**
 * Checks if this [EditText] has an input type
 *
 * @return [Boolean]
 */
internal fun EditText.hasInputType(): Boolean = this.inputType != InputType.TYPE_NULL
