package app.composables

import androidx.compose.runtime.Composable

/** The nickname screen's top bar (app/util/ComposeUtils.kt:372): the steps' [components.TopBar] with its back arrow. */
@Composable
fun TopBar(onBackClick: () -> Unit) {
    components.TopBar(onBack = onBackClick)
}
