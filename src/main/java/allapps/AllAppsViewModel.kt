/*
 * Holds the screen state flow shared by the fragment, click handler and collector, plus the
 * provider, router and strings they reach through it.
 */
package allapps

import androidx.lifecycle.ViewModel
import app.launcher2.InstalledAppsRepository as ApplicationsProvider
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import com.github.terrakok.cicerone.Router
import app.resources.StringResources
import options.AppOption
import ru.cyleno.vaglauncher.R

@HiltViewModel
class AllAppsViewModel @Inject constructor(
    val applicationsProvider: ApplicationsProvider,
    val router: Router,
    val resourceProvider: StringResources,
) : ViewModel() {

    val state = MutableStateFlow(
        AllApplicationsScreenState(
            uiItems = emptyList(),
            selectedApp = null,
            selectedAppOptions = emptyList()
        )
    )
    /**
     * Refresh jobs owned by the fragment, added in onResume and cancelled in onPause.
     */
    val jobs = ArrayList<Job>()
    /**
     * Built once on the first long press, resolving the label string at that moment; later reads
     * reuse the same list.
     */
    val screenStateLazy = lazy {
        listOf(AppOption(AppOption.Kind.APP_INFO, resourceProvider.getString(R.string.app_info)))
    }


    override fun onCleared() {
        super.onCleared()
    }
}
