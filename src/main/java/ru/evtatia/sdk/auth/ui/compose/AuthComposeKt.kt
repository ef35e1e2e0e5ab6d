/*
 * Holds top-level helpers that work on their own, except that ScaffoldContent places StateContent
 * over the app content. The Compose functions draw a state-driven overlay, an action button that
 * waits for a countdown, and a password field with a toggle that shows or hides the text. Each
 * keeps its own small state through remember. The plain functions build an intent for
 * WebViewActivity, format an Amount as text, and throw on bad arguments. Two more inspect a
 * Jackson JavaType to describe an unsupported date type or to pick that type's empty value.
 */
@file:JvmName("AuthComposeKt")

package ru.evtatia.sdk.auth.ui.compose

import C.W_2
import K.h0_2
import O.w_2
import com.fasterxml.jackson.annotation.JsonInclude.Include
import com.fasterxml.jackson.databind.util.ClassUtil
import android.content.Context
import android.content.Intent
import android.text.SpannableStringBuilder
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import b1.H_2
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.text.input.PasswordVisualTransformation
import com.fasterxml.jackson.databind.JavaType
import java.text.DecimalFormat
import java.text.Format
import java.text.NumberFormat
import java.util.Calendar
import java.util.Date
import java.util.GregorianCalendar
import org.threeten.bp.Duration
import org.threeten.bp.LocalDateTime
import ru.cyleno.vaglauncher.R
import ru.evtatia.sdk.kassa.payments.checkoutParameters.Amount
import ru.evtatia.sdk.kassa.payments.threeDS.WebViewActivity
import v.L_2

@Composable
public fun StateContent(
    variant: x.k_2,
    onCloseClicked: () -> Unit,
    modifier: Modifier = Modifier,
    useCases: W_2
) {
    val value = variant.a.value
    // Any value that is not an x.i composes nothing.
    if (value !is x.i) {
        return
    }
    // Keyed on value, so a new x.i instance builds a new store, while recompositions with the same
    // instance reuse the old one.
    val store = remember(value) { x.e_2(D8.a_2.O(value.a)) }
    x.l_2.c(store, onCloseClicked, useCases)
}

@Composable
public fun ScaffoldContent(
    variant: x.k_2,
    onCloseClicked: () -> Unit,
    useCases: W_2,
    modifier: Modifier = Modifier,
    isDebug: Boolean,
    onDumpClicked: () -> Unit,
    applicationContent: @Composable () -> Unit
) {
    val rootModifier = if (isDebug) {
        // Remembered on both inputs, so the handler is rebuilt only when variant or onDumpClicked
        // changes.
        val dumpHandler = remember(variant, onDumpClicked) { L_2(9, onDumpClicked, variant) }
        modifier.pointerInput(x.d_2.a, w_2(1, dumpHandler))
    } else {
        modifier
    }
    // Box draws its children in order, so the state content lies above applicationContent.
    // propagateMinConstraints passes the box's minimum size down to both.
    Box(modifier = rootModifier, propagateMinConstraints = true) {
        applicationContent()
        StateContent(
            variant = variant,
            onCloseClicked = onCloseClicked,
            useCases = useCases
        )
    }
}

public fun createWebViewIntent(
    context: Context,
    url: String,
    logParam: String?
): Intent {
    val intent = Intent(context, WebViewActivity::class.java)
    intent.putExtra("ru.evtatia.sdk.kassa.payments.extra.URL", url)
    // The URL extra is always set, but the log extra is written only when logParam is non-null.
    logParam?.let { intent.putExtra("ru.evtatia.sdk.kassa.payments.extra.LOG_PARAM", it) }
    return intent
}

public fun formatAmount(amount: Amount): CharSequence {
    val currency = amount.currency
    // The matching currency gets a fixed two-decimal pattern with grouping. Any other currency
    // uses the default locale's currency format, switched to that currency.
    val numberFormat: Format = if (currency == ru.evtatia.sdk.kassa.payments.extensions.c_2.a) {
        DecimalFormat("#,##0.00")
    } else {
        NumberFormat.getCurrencyInstance().apply {
            this.currency = currency
        }
    }

    val formattedAmount = numberFormat.format(amount.value)

    // Only the matching currency gets a space and a suffix appended. For example, 1234.5 becomes
    // "1,234.50" plus the suffix under an English default locale. Every other currency returns the
    // formatter's text unchanged.
    if (amount.currency == ru.evtatia.sdk.kassa.payments.extensions.c_2.a) {
        return SpannableStringBuilder(formattedAmount)
            .append(' ')
            .append(
                ru.evtatia.sdk.kassa.payments.extensions.a_2.b.a(
                    ru.evtatia.sdk.kassa.payments.extensions.a_2.a[0],
                    null
                ) as CharSequence
            )
    }

    return formattedAmount
}

@Composable
fun ResendCountdown(
    modifier: Modifier,
    first: Int,
    second: Int,
    availableFrom: LocalDateTime,
    enabled: Boolean,
    onClick: () -> Unit
) {
    val countdown = remember { mutableStateOf("") }
    val isActive = remember { mutableStateOf(false) }
    // Remembered once, so the listener built below gets the same callbacks on every recomposition.
    val onTick = remember { { text: String -> countdown.value = text } }
    val onFinished = remember { { isActive.value = true } }
    val timerListener = ru.evtatia.sdk.auth.utils.FormattedCountdownCallbacks(onTick, onFinished)

    // A deadline 30 seconds ahead gives a time of about 30000 ms. A deadline already past skips
    // the timer, and the button becomes active at once.
    if (availableFrom.isAfter(LocalDateTime.now())) {
        val time = if (availableFrom.isAfter(LocalDateTime.now())) {
            Duration.between(LocalDateTime.now(), availableFrom).toMillis()
        } else {
            0L
        }
        // Keyed on availableFrom, so a new deadline cancels the old timer and starts a fresh one.
        // Leaving composition also cancels it.
        DisposableEffect(availableFrom) {
            val timer = ru.evtatia.sdk.auth.utils.FormattedCountdownTimer(timerListener, time)
            timer.start()
            onDispose { timer.cancel() }
        }
    } else {
        // Инициализация без запуска таймера
        onFinished.invoke()
    }
    // Обновляем `isActive`, если пришло время, которое уже прошло
    isActive.value = availableFrom.isBefore(LocalDateTime.now())

    // While inactive, the second string resource is formatted with the latest countdown text from
    // onTick.
    val label = if (isActive.value) {
        stringResource(first)
    } else {
        stringResource(second, countdown.value)
    }
    // The button is clickable only when the deadline has passed and the caller also allows it.
    buttons.ActionButton(label, modifier, isActive.value && enabled, onClick)
}

@Composable
fun PasswordField(
    text: String,
    modifier: Modifier,
    value: String,
    label: String?,
    isEnabled: Boolean,
    isPasswordVisible: Boolean,
    onTextChange: (String) -> Unit,
    onClick: () -> Unit
) {
    val keyboardOptions = h0_2(0, 7, 0, 123)
    // A visible password uses H_2.a, and a hidden one masks the text with
    // PasswordVisualTransformation. The icon below switches with the same flag.
    val visualTransformation: VisualTransformation = if (isPasswordVisible) H_2.a else PasswordVisualTransformation()
    val painter = if (isPasswordVisible) {
        painterResource(R.drawable.ic_show_m)
    } else {
        painterResource(R.drawable.ic_hide_m)
    }
    val onToggleClick = remember(onClick) { { onClick() } }
    // Rebuilt only when text changes.
    val onTextAction = remember(text) { Ya.j_2(text, 8) }
    val trailingIcon = Ff.a_2(painter, onToggleClick, onTextAction)

    D8.a_2.d(
        text,
        onTextChange,
        modifier,
        null,
        value,
        label,
        trailingIcon,
        isEnabled,
        null,
        visualTransformation,
        keyboardOptions,
        null,
        true,
        0
    )
}

fun <K, V> checkKeyAndValue(key: K, value: V) {
    // The key is checked first, so when both are null the message reports the null key.
    if (key == null) {
        throw NullPointerException("null key in entry: null=${value.toString()}")
    }
    if (value == null) {
        throw NullPointerException("null value in entry: ${key}=null")
    }
}

fun checkNonNegative(value: Int, label: String) {
    // Zero passes. For example, checkNonNegative(-1, "size") throws "size cannot be negative but
    // was: -1".
    if (value < 0) {
        throw IllegalArgumentException("$label cannot be negative but was: $value")
    }
}


public fun describeUnsupportedDateType(context: JavaType) : String? {
    val pkg = context.rawClass.name
    var moduleId: String? = null
    var typeName: String? = null
    // Index 10 is the length of "java.time.". So "java.time.LocalDate" has no later dot and gets a
    // message, while "java.time.chrono.HijrahDate" has a dot at 16 and returns null.
    if (pkg.startsWith("java.time.")) {
        // Nope, 2nd level types are fine...
        if (pkg.indexOf(
                '.',
                10
            ) >= 0
        ) {
            return null
        }
        typeName = "Java 8 date/time"
        moduleId = "com.fasterxml.jackson.datatype:jackson-datatype-jsr310"
    } else if (pkg.startsWith("org.joda.time.")) {
        typeName = "Joda date/time"
        moduleId = "com.fasterxml.jackson.datatype:jackson-datatype-joda"
    } else {
        // Not a date/time type, so does not qualify
        return null
    }
    // Builds a message naming the kind of date type, its description and the module coordinates to
    // add.
    return typeName + " type " + ClassUtil.getTypeDescription(context) + " not supported by default: add Module "+"\""+moduleId+"\""+" to enable handling"
}

fun getEmptyValue(context: JavaType): Any? {
    val cls = context.rawClass
    val prim = ClassUtil.primitiveType(cls)
    // A primitive type gets that type's zero or false, boxed as Any. A type that matches none of
    // the eight checks falls through to the throw.
    if (prim != null) {
        if (prim == Int::class.javaPrimitiveType) {
            return 0
        }
        if (prim == Long::class.javaPrimitiveType) {
            return 0L
        }
        if (prim == Boolean::class.javaPrimitiveType) {
            return false
        }
        if (prim == Double::class.javaPrimitiveType) {
            return 0.0
        }
        if (prim == Float::class.javaPrimitiveType) {
            return 0.0f
        }
        if (prim == Byte::class.javaPrimitiveType) {
            return 0.toByte()
        }
        if (prim == Short::class.javaPrimitiveType) {
            return 0.toShort()
        }
        if (prim == Char::class.javaPrimitiveType) {
            return '\u0000'
        }
        throw IllegalArgumentException("Class ${prim.name} is not a primitive type")
    }
    // Container and reference types return the inclusion marker NON_EMPTY instead of an actual
    // empty instance.
    if (context.isContainerType || context.isReferenceType) {
        return Include.NON_EMPTY
    }
    if (cls === String::class.java) {
        return ""
    }
    // Date and its subtypes get the epoch instant, 0 ms.
    if (context.isTypeOrSubTypeOf(Date::class.java)) {
        return Date(0L)
    }
    if (context.isTypeOrSubTypeOf(Calendar::class.java)) {
        // The calendar uses the default time zone, but its instant is set to the epoch.
        val calendar = GregorianCalendar().apply {
            timeInMillis = 0L
        }
        return calendar
    }
    // Every other type has no empty value and returns null.
    return null
}
