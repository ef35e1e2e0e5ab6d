package ru.evtatia.sdk.kassa.payments.ui.compose

import android.content.Context
import android.content.res.Configuration
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable

/**
 * The checkout's theme around a screen's content. Every caller leaves [darkTheme] at its default
 * (false), so the checkout screens show in the light scheme.
 */
@Composable
fun MoneyPaymentComposeContent(darkTheme: Boolean = false, content: @Composable () -> Unit) {
    MaterialTheme(colorScheme = if (darkTheme) darkColorScheme() else lightColorScheme(), content = content)
}

/** Whether this context's UI mode is night (dark). */
fun Context.isUiModeDark(): Boolean =
    (resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES
