package widgets

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import ru.evtatia.sdk.auth.phone.enter.presentation.ButtonContent

/**
 * The phone-entry step's top bar: no title, only the back arrow. It is the step's top-bar slot
 * lambda, the first commit's phone/enter/presentation/ButtonContent (the titled bar with an empty
 * title and the back click), run in place.
 */
@Composable
fun BackTopBar(onBack: () -> Unit) {
    ButtonContent(onBack).invoke(currentComposer, 0)
}
