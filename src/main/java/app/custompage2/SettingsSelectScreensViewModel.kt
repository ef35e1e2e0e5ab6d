package app.custompage2

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.access.GrantResult
import app.analytics.AnalyticsTracker
import app.analytics.FeatureEvent
import app.checkout.PaymentArgs
import app.custompage.CustomPageRepository
import app.custompage.DeleteCustomPageUseCase
import app.dashboard.ScreenSettingsRepository
import app.data.ItemRecord
import app.di.LazyProvider
import app.fragment.FragmentProvider
import app.home.HomeArgs
import app.indicators.IndicatorType
import registration.FailureHandler
import app.mainscreen.LoadMainScreenPagesUseCase
import com.github.terrakok.cicerone.Router as AppRouter
import app.pages.CustomPageInfo
import app.pages.ScreenPlan
import app.payment.DenyOutcome
import app.pages.CustomPagesAccessGate
import app.recycler.bridge.ViewBridge
import app.resources.StringResources
import app.tracking.CheckAccessEvent
import settings.items.CheckableUiItem
import settings.items.CustomPageUiItem
import app.list.ListItem
import com.bumptech.glide.e_2
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import ru.cyleno.vaglauncher.R
import ru.cyleno.vaglauncher.core.logger.Logger

/**
 * Backs the screen-selection list. Every toggle rewrites all stored entries with their enabled
 * flag and their position in the list.
 */
class SettingsSelectScreensViewModel(
    private val router: LazyProvider<AppRouter>,
    private val resourceProvider: LazyProvider<StringResources>,
    private val analyticsManager: LazyProvider<AnalyticsTracker>,
    private val loadMainScreenPagesUseCase: LazyProvider<LoadMainScreenPagesUseCase>,
    private val customPageRepository: LazyProvider<CustomPageRepository>,
    private val customPagesAccessGate: LazyProvider<CustomPagesAccessGate>,
    private val database: LazyProvider<ScreenSettingsRepository>,
    private val deleteCustomPageUseCase: LazyProvider<DeleteCustomPageUseCase>
) : ViewModel() {
    val _screenState = MutableStateFlow(SettingsSelectScreensState(emptyList()))
    val messageEvent = ViewBridge<ShowToast>()

    // Ids of the screens that were enabled when the list was first loaded
    private val userSelectedCustomPageIds = HashSet<String>()
    private var initiallyCheckedMap: Map<String, Boolean> = emptyMap()
    /**
     * Resolved lazily, so the repository is only fetched on the first save.
     */
    private val mainScreenPositionDao by lazy { database.get().mainScreenPositionDao() }

    init {
        viewModelScope.launch {
            loadScreens()
        }
    }

    fun toggleItem(item: ListItem) {
        when (item) {
            is CheckableUiItem -> {
                viewModelScope.launch(FailureHandler("Failed to update screen item")) {
                    _screenState.value = SettingsSelectScreensState(
                        items = _screenState.value.items.map {
                            if (it is CheckableUiItem && it.itemId == item.itemId) {
                                it.copy(isChecked = !it.isChecked)
                            } else {
                                it
                            }
                        }
                    )
                    saveSelectedScreens()
                }
            }

            is CustomPageUiItem -> {
                viewModelScope.launch(FailureHandler("Failed to update custom page item")) {
                    // Only turning a custom page on is gated. Turning one off always goes through.
                    // A refused check leaves the state unchanged.
                    if (!item.isChecked && !checkCustomPagesAccess()) {
                        return@launch
                    }
                    _screenState.value = SettingsSelectScreensState(
                        items = _screenState.value.items.map {
                            if (it is CustomPageUiItem && it.pageId == item.pageId) {
                                it.copy(isChecked = !it.isChecked)
                            } else {
                                it
                            }
                        }
                    )
                    saveSelectedScreens()
                }
            }

            else -> return
        }
    }

    /**
     * Returns true without asking the gate when no custom pages exist. Every Denied outcome
     * returns false, after tracking the event and then navigating or showing a toast.
     */
    private suspend fun checkCustomPagesAccess(): Boolean {
        val pages = customPageRepository.get().loadAllPages()
        if (pages.isEmpty()) {
            return true
        }
        when (val result = customPagesAccessGate.get().checkAccess()) {
            is GrantResult.Granted -> return true
            is GrantResult.Denied -> {
                analyticsManager.get().track(CheckAccessEvent())
                when (val outcome = result.outcome) {
                    is DenyOutcome.Unknown ->
                        return false

                    is DenyOutcome.NavigateHome -> {
                        val h = HomeArgs()
                        router.get().navigateTo(FragmentProvider(h))
                    }

                    is DenyOutcome.NavigateToPayment -> {
                        val h = PaymentArgs(outcome.token)
                        router.get().navigateTo(h)
                    }

                    is DenyOutcome.OpenBillingUrl -> {
                        Logger.e(
                            "SettingsSelectScreensViewModel",
                            "Failed to check custom pages paid access: ${outcome.token}",
                            null
                        )
                        messageEvent.deliver(
                            ShowToast(
                                resourceProvider.get().getString(R.string.custom_page_paywall_check_failed)
                            )
                        )
                    }
                }
            }
        }
        // Reached after the navigation or toast branches, so the toggle is not applied and the
        // user must retry afterwards.
        return false
    }

    private suspend fun loadScreens() {
        val entries = loadMainScreenPagesUseCase.get().invoke()
        // Each saved record gets its diff back from this map, so stored diff values survive saves.
        // Ids missing here are saved with false.
        initiallyCheckedMap = entries.associate { it.id to it.diff }

        val customPages = customPageRepository.get().loadAllPages()
        val pageById = customPages.associate { it.id to it.title }

        // Entries that resolve to null, and custom pages with no loaded title, are left out of the
        // list. They are therefore dropped from the next save as well.
        val items = entries.mapNotNull { entry ->
            when (val key = e_2.P(entry)) {
                is ScreenPlan -> key.hero.let { screen ->
                    CheckableUiItem(
                        itemId = screen.ordinal,
                        label = resourceProvider.get().getString(screen.endpoint),
                        iconRes = R.drawable.ic_screen_resize_44dp,
                        isChecked = entry.flag,
                        false
                    )
                }

                is CustomPageInfo ->
                    pageById[key.pageId]?.let { title ->
                        CustomPageUiItem(
                            pageId = key.pageId,
                            title = title,
                            iconRes = R.drawable.ic_screen_grid_44dp,
                            isChecked = entry.flag,
                            true
                        )
                    }

                null -> null
            }
        }
        // Filled only while empty, so a reload keeps the first snapshot. If nothing was enabled,
        // it stays empty.
        if (userSelectedCustomPageIds.isEmpty()) {
            userSelectedCustomPageIds.addAll(
                entries.filter { it.flag }.map { it.id }
            )
        }
        _screenState.value = SettingsSelectScreensState(items = items)
    }

    private suspend fun saveSelectedScreens() {
        val currentItems = _screenState.value.items
        // The list index becomes the stored position. For example, the third visible item is saved
        // with more = 2.
        val screenEntries = currentItems.mapIndexedNotNull { index, item ->
            when (item) {
                is CheckableUiItem -> IndicatorType.entries.getOrNull(item.itemId)
                    ?.let { type ->
                        ItemRecord(
                            id = type.name,
                            flag = item.isChecked,
                            more = index,
                            diff = initiallyCheckedMap[type.name]
                                ?: false
                        )
                    }

                // Custom pages are stored under a "CUSTOM:<page id>" key
                is CustomPageUiItem -> ItemRecord(
                    id = "CUSTOM:${item.pageId}",
                    flag = item.isChecked,
                    more = index,
                    diff = initiallyCheckedMap["CUSTOM:${item.pageId}"] ?: false
                )

                else -> null
            }
        }
        // Analytics errors are swallowed here, so they can never block the commit below.
        runCatching {
            val toggleIds = screenEntries.filter { it.flag }
                .map { it.id }
                .toHashSet()
            // Compares every enabled id, built-in screens included, against the load-time set. For
            // example, loading {A} and saving {A, CUSTOM:7} tracks an event. The set is not
            // updated afterwards, so each later save that still differs tracks again.
            if (toggleIds != userSelectedCustomPageIds) {
                analyticsManager.get().track(
                    FeatureEvent(
                        customPageIds = toggleIds
                    )
                )
            }
        }
        // An empty list is never committed, so the stored entries are left as they were.
        if (screenEntries.isNotEmpty()) {
            mainScreenPositionDao.commit(screenEntries)
        }
    }
}
