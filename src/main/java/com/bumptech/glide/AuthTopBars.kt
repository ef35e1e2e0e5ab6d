package com.bumptech.glide

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp

/**
 * The sign-in SDK's top bars, which the shrinker moved into this package as `k` and `j`: a bar
 * whose navigation icon is the caller's (the close cross of the loading step, tinted), with a
 * title slot; and a bar with a title, the back arrow and an actions slot (the e-mail code step's
 * help). Both are transparent and flat like the steps' [components.TopBar].
 */
@Composable
fun k(
    navigationIcon: Painter,
    onNavigationClick: () -> Unit,
    title: @Composable () -> Unit,
    tint: Color,
) {
    TopAppBar(
        title = title,
        navigationIcon = {
            IconButton(onClick = onNavigationClick, modifier = Modifier.testTag("TopBar.navigation")) {
                Icon(navigationIcon, contentDescription = null, tint = tint)
            }
        },
        backgroundColor = Color.Transparent,
        elevation = 0.dp,
    )
}

@Composable
fun j(
    title: String,
    onNavigationClick: () -> Unit,
    actions: @Composable RowScope.() -> Unit = {},
) {
    TopAppBar(
        title = { Text(title) },
        navigationIcon = {
            IconButton(onClick = onNavigationClick, modifier = Modifier.testTag("TopBar.back")) {
                Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
            }
        },
        actions = actions,
        backgroundColor = Color.Transparent,
        elevation = 0.dp,
    )
}

/**
 * The SDK's title-less bar (the SMS-code step's, ConfirmScreenContent through e_2.k; the help sheet's
 * close, CloseIconContent, hands its own icon): the caller's navigation icon or else the back arrow,
 * an actions slot and a shadow once the content under it is scrolled; flat and transparent like [j]
 * otherwise.
 */
@Composable
fun k(
    onNavigationClick: () -> Unit,
    actions: (@Composable RowScope.() -> Unit)?,
    isScrolled: Boolean,
    navigationIcon: Painter?,
) {
    TopAppBar(
        title = {},
        navigationIcon = {
            IconButton(onClick = onNavigationClick, modifier = Modifier.testTag("TopBar.back")) {
                if (navigationIcon != null) {
                    Icon(navigationIcon, contentDescription = null)
                } else {
                    Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
                }
            }
        },
        actions = actions ?: {},
        backgroundColor = Color.Transparent,
        elevation = if (isScrolled) 4.dp else 0.dp,
    )
}

/** The SDK's bar with only a title (the countries picker's), flat and transparent like [j]. */
@Composable
fun d(title: String) {
    TopAppBar(
        title = { Text(title) },
        backgroundColor = Color.Transparent,
        elevation = 0.dp,
    )
}
