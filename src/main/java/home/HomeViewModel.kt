package home

import androidx.lifecycle.ViewModel
import app.custompage.CustomPageRepository
import app.mainscreen.LoadMainScreenPagesUseCase
import app.pages.CustomIndicatorPage
import app.pages.PageInfo
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * The pages the user selected for the home screen, in their order. A page is left out when it is
 * switched off, hidden by the paywall (hidden_by_paywall), unknown to this build, or a custom page
 * that no longer exists (its screen entry can outlive a failed delete).
 */
class HomeViewModel(
    private val loadMainScreenPagesUseCase: LoadMainScreenPagesUseCase,
    private val customPageRepository: CustomPageRepository,
) : ViewModel() {

    private val _pages = MutableStateFlow<List<PageInfo>>(emptyList())
    val pages: StateFlow<List<PageInfo>> = _pages

    suspend fun refresh() {
        val entries = loadMainScreenPagesUseCase()
        val customPageIds = customPageRepository.loadAllPages().mapTo(HashSet()) { it.id }
        _pages.value = entries
            .filter { it.flag && !it.enabled }
            .mapNotNull { PageInfo.of(it.name) }
            .filter { it !is CustomIndicatorPage || it.id in customPageIds }
    }
}
