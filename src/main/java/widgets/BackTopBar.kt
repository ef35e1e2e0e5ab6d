package widgets

import androidx.compose.runtime.Composable
import com.bumptech.glide.j

/**
 * The phone-entry step's top bar: no title, only the back arrow. Its body stands in the step's
 * top-bar slot lambda (phone/enter/presentation/ButtonContent), which draws the titled bar with
 * an empty title and the back click.
 */
@Composable
fun BackTopBar(onBack: () -> Unit) {
    j(title = "", onNavigationClick = onBack)
}
