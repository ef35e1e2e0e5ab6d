package ru.evtatia.sdk.kassa.payments.api

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import ru.evtatia.sdk.auth.passport.presentation.Content
import ru.evtatia.sdk.auth.passport.presentation.ItemVO

/** The SDK's helper that the e-mail support sheet opens its links with. */
object ApiSerializers {
    /**
     * kotlin's lazy under the name the first commit's payments/ItemsHolder.java:13 calls it by, for its
     * known-cars table.
     */
    @JvmStatic
    fun <T> toLazy(initializer: () -> T): Lazy<T> = lazy(initializer)

    /** Opens [url] in the app that views it (the browser), from [context]. */
    fun openUrl(context: Context, url: String) {
        context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    }

    // The passport bodies below are gaps written from their one call, PassportScreenContent.kt:26-37,
    // in their plainest form: the first commit names them there and holds no body for them.

    /** The passport's loading body: a centred spinner. */
    @Composable
    fun ProgressContent() {
        Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
            CircularProgressIndicator()
        }
    }

    /** The passport's loaded body: the account, its items, and the screen's actions. */
    @Suppress("kotlin:S107")
    @Composable
    fun PassportContent(
        state: Content,
        items: List<ItemVO>,
        onAction: () -> Unit,
        onSecondaryAction: () -> Unit,
        onTertiaryAction: () -> Unit,
        onBackClick: () -> Unit,
        listener: (Any?, Any?) -> Any?,
    ) {
        val account = state.account
        // What the four actions are called stands in no file (their callers hand bare lambdas), so
        // the buttons carry only their order; the items show their own text.
        Column {
            TextButton(onClick = onBackClick) { Text("<") }
            Text(listOfNotNull(account.firstName, account.lastName).joinToString(" "))
            account.nickname?.let { Text(it) }
            account.email?.let { Text(it) }
            account.phone?.let { Text(it) }
            items.forEachIndexed { index, item ->
                TextButton(onClick = { listener(index, item) }) { Text(item.toString()) }
            }
            Button(onClick = onAction) { Text("1") }
            Button(onClick = onSecondaryAction) { Text("2") }
            Button(onClick = onTertiaryAction) { Text("3") }
        }
    }

    /** The passport's failure body: the failure text and a button that dismisses it. */
    @Composable
    fun ErrorContent(failure: String, onDismiss: () -> Unit) {
        Column {
            Text(failure)
            Button(onClick = onDismiss) { Text(stringResource(android.R.string.ok)) }
        }
    }
}
