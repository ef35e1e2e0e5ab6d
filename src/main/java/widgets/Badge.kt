package widgets

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.events.Action
import app.events.EvveRioSettingsScreen
import app.events.EvveRioSettingsScreenState
import functional.Transformer

/** The telemetry box settings' content, under the name the first commit's Java calls it by. */
object Badge {
    /**
     * The settings screen's content that app/events/SettingsComposables' preview (default kind) draws
     * and ComposablePanelWrapper redraws: (state, the actions' callback, a callback without argument,
     * modifier). Declared in no first-commit file; its body is the built screen, EvveRioSettingsScreen,
     * which takes the state and the actions' callback. The callback without argument is shown by no
     * caller doing anything (the preview hands it the do-nothing ActionLambda(25)), and the screen has no
     * action for it, so it is not called.
     */
    @Composable
    @JvmStatic
    fun ScreenContent(
        state: EvveRioSettingsScreenState,
        onIntent: Transformer,
        onDismiss: () -> Unit,
        modifier: Modifier = Modifier,
    ) {
        EvveRioSettingsScreen(state, { action: Action -> onIntent.invoke(action) }, modifier)
    }
}
