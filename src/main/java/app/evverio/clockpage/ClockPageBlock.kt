/*
 * Supplies a clock block for a custom page that needs no setup: its empty and action screens
 * finish at once, and its content composes ClockBlockContent with a TimeTicker taken from the
 * injected provider on each composition.
 */
package app.evverio.clockpage

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import app.descriptors.ScreenContract
import app.di.InstanceProvider
import app.model2.CarFeature
import app.model2.Clock
import app.layout.EmptyBlockData
import clock.TimeTicker
import ru.cyleno.vaglauncher.R

class ClockPageBlock(
    private val currentTimeProvider: InstanceProvider<TimeTicker>,
) : ScreenContract {

    override val key: String = "clock"
    override val titleRes: Int = R.string.custom_page_block_clock_title
    override val iconRes: Int = R.drawable.ic_date_time_44dp
    override val scope: CarFeature = Clock.INSTANCE
    override val isEnabled: Boolean = false

    // Сразу отменяет, ничего не показывая.
    @Composable
    override fun renderEmpty(
        state: CarFeature?,
        onResult: (CarFeature) -> Unit,
        onCancel: () -> Unit,
    ) {
        // Keyed on Unit, the effect runs once when this composable enters composition, so onCancel
        // fires once rather than on every recomposition.
        LaunchedEffect(Unit) {
            onCancel()
        }
    }

    // Сразу отдаёт результат, ничего не показывая.
    @Composable
    override fun renderActions(
        state: CarFeature?,
        onResult: (CarFeature) -> Unit,
        onCancel: () -> Unit,
    ) {
        LaunchedEffect(Unit) {
            onResult(Clock.INSTANCE)
        }
    }

    /**
     * Reports success without doing any work, since the block holds no mutable state to restore.
     */
    override suspend fun restore() = true

    override fun bindState(state: CarFeature) = Unit

    @Composable
    override fun renderContent(state: CarFeature, modifier: Modifier) {
        val currentTime = currentTimeProvider.get()
        ClockBlockContent(currentTime, modifier)
    }

    /**
     * Returns the shared EmptyBlockData because the content draws from the ticker, not from
     * resolved data.
     */
    override suspend fun resolve() = EmptyBlockData
}
