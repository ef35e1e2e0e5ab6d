/*
 * Lazy-list item content that renders only the NewAccountTitle composable.
 */
package ru.evtatia.sdk.auth.select.presentation

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

internal val AccountsListItemContent: @Composable LazyItemScope.() -> Unit = {
    NewAccountTitle()
}
