package app.compose

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.ButtonColors
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import app.ui.util.ComposeHelpers

/**
 * The content ButtonContent hands its material Button (ButtonContent.java:95, EmitContinuation(loading, colors,
 * enabled, text)). Its body stands in no file; this is its plainest form from the values it is given and its
 * siblings in app/ui/util/ComposeHelpers.kt: the progress (buttonProgress, tag "Button.progress") in the
 * button's content colour while loading, else the label (buttonText, tag "Button.text").
 */
class EmitContinuation(
    private val loading: Boolean,
    private val colors: ButtonColors,
    private val enabled: Boolean,
    private val text: String,
) : Function3<RowScope, Composer, Int, Unit> {
    private val body: @Composable RowScope.() -> Unit = {
        if (loading) {
            ComposeHelpers.buttonProgress(colors.contentColor(enabled).value.value.toLong(), currentComposer, 0)
        } else {
            ComposeHelpers.buttonText(text, currentComposer, 0)
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: RowScope, composer: Composer, changed: Int) {
        (body as (RowScope, Composer, Int) -> Unit)(scope, composer, changed)
    }
}
