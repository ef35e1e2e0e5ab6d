/*
 * Fragment screen that draws the refuel list from the view model's state and passes each user
 * action to the matching view model method. The state flow is collected as Compose state, so each
 * new value recomposes the content. A collector remembered per screen instance calls exit on the
 * injected Router for every event the view model emits.
 */
package app.refuel.list

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.fragment.app.viewModels
import app.carbrand.BrandFragment
import com.github.terrakok.cicerone.Router
import app.refuel.Preconditions
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * Screen displaying list of refuel records with statistics.
 * Allows viewing, adding, editing, and deleting fuel fill-ups.
 */
@AndroidEntryPoint(BrandFragment::class)
internal class RefuelListScreen : Hilt_RefuelListScreen() {

    val viewModel: RefuelListViewModel by viewModels()

    @Inject
    lateinit var eventsHandler: Router

    @Composable
    override fun Content(
        isDarkTheme: Boolean,
        padding: PaddingValues,
    ) {
        val state by viewModel.stateFlow.collectAsState()

        Preconditions.RefuelListContent(
            state = state,
            onAddClick = viewModel::onAddClick,
            onEditClick = viewModel::onEditClick,
            onDeleteClick = viewModel::onDeleteClick,
            onFuelTypesClick = viewModel::onFuelTypesClick,
            onBackClick = viewModel::onBackClick,
            modifier = Modifier,
            padding = padding,
        )

        val effectsCollector = remember(this) {
            RefuelListEffectsCollector(this)
        }

        // Keyed on Unit, the effect starts once on the first composition and is cancelled when
        // Content leaves composition, so events are not collected twice.
        LaunchedEffect(Unit) {
            effectsCollector.invoke()
        }
    }


}
