/*
 * Backs the settings screen where the user picks and orders home pages, both preset indicator
 * pages and user-made custom pages. The init block starts a load, and loadScreens turns the stored
 * page records into list items, keeping their stored order. Toggles and drags change screenState,
 * and each toggle then calls saveSelectedScreens. That call rebuilds the records from the list
 * order and replaces the whole table in one transaction. Turning a custom page on goes through
 * checkCustomPagesAccess, which can navigate away or send a toast through messageEvent.
 */
package app.custompage2

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.room.withTransaction
import app.access.GrantResult
import app.analytics.AnalyticsTracker
import app.analytics.AnalyticsEvent
import app.custompage.CustomPageRepository
import app.data.ItemRecord
import app.database2.BulkWriteTask
import app.database2.MainScreenPositionDao
import app.fragment.FragmentProvider
import app.home.HomeArgs
import app.indicators.IndicatorType
import app.list.ListItem
import app.mainscreen.LoadMainScreenPagesUseCase
import app.pages.CustomIndicatorPage
import app.pages.CustomPagesAccessGate
import app.pages.PageInfo
import app.pages.PresetIndicatorPage
import app.payment.DenyOutcome
import app.resources.StringResources
import app.widgets.cleanup.DeleteCustomPageUseCase
import com.github.terrakok.cicerone.Router as AppRouter
import com.github.terrakok.cicerone.androidx.FragmentScreen
import dagger.Lazy as LazyProvider
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import registration.FailureHandler
import ru.cyleno.vaglauncher.R
import ru.cyleno.vaglauncher.core.logger.Logger
import settings.items.CheckableUiItem
import settings.items.CustomPageUiItem

/**
 * Every dependency is a dagger Lazy, so each one is created only on its first get() call.
 */
@HiltViewModel
class SettingsSelectScreensViewModel @Inject constructor(
    internal val router: LazyProvider<AppRouter>,
    internal val resourceProvider: LazyProvider<StringResources>,
    internal val analyticsManager: LazyProvider<AnalyticsTracker>,
    private val loadMainScreenPagesUseCase: LazyProvider<LoadMainScreenPagesUseCase>,
    internal val customPageRepository: LazyProvider<CustomPageRepository>,
    private val customPagesAccessGate: LazyProvider<CustomPagesAccessGate>,
    private val database: LazyProvider<MainScreenPositionDao>,
    internal val deleteCustomPageUseCase: LazyProvider<DeleteCustomPageUseCase>
) : ViewModel() {
    /**
     * Starts as an empty list, so the screen shows nothing until the load started in init
     * finishes. onItemMoved and saveSelectedScreens both read this value, and onItemMoved replaces
     * it.
     */
    val screenState = MutableStateFlow(SettingsSelectScreensState(emptyList()))

    /** One-off effects for the screen (toasts, the add-page dialog); unread ones wait for it. */
    val messageEvent = Channel<UiEffect>(Channel.BUFFERED)

    // Ids of the screens that were enabled when the list was first loaded
    private val userSelectedCustomPageIds = HashSet<String>()
    /**
     * Holds the stored enabled value for each record name from the last load. While it is empty,
     * every save writes enabled = false.
     */
    private var initiallyCheckedMap: Map<String, Boolean> = emptyMap()
    /**
     * Resolved lazily, so the dao is only fetched on the first save.
     */
    private val mainScreenPositionDao by lazy { database.get() }

    init {
        // The load runs in viewModelScope, so it is cancelled when the view model is cleared.
        viewModelScope.launch {
            runScreensLoad()
        }
    }

    /**
     * Both entry points go through toggleItem, which picks a branch by the item's runtime type.
     */
    fun onScreenToggled(item: CheckableUiItem) = toggleItem(item)

    fun onCustomPageToggled(item: CustomPageUiItem) = toggleItem(item)

    /** [option] 0, 1 or 2 of the add dialog: a page of one, two or three panels. */
    fun onAddCustomPageOption(option: Int) {
        // For example, option 2 is passed on as 3.
        viewModelScope.launch(FailureHandler("Failed to create custom page")) { runAddCustomPage(option + 1) }
    }

    fun onCustomPageDeleteConfirmed(item: CustomPageUiItem) {
        viewModelScope.launch(FailureHandler("Failed to delete custom page")) { runRemoveScreen(item) }
    }

    /** A row dragged from [from] to [to]; the new order is stored on the next save. */
    fun onItemMoved(from: Int, to: Int) {
        val items = screenState.value.items.toMutableList()
        // An index outside the list is ignored, and the state stays unchanged.
        if (from !in items.indices || to !in items.indices) return
        // The item is removed, then inserted. With [A, B, C], moving 0 to 2 first gives [B, C],
        // then [B, C, A]. isDraggable is not consulted here.
        items.add(to, items.removeAt(from))
        screenState.value = SettingsSelectScreensState(items)
    }

    fun toggleItem(item: ListItem) {
        when (item) {
            is CheckableUiItem -> {
                // Preset pages are toggled and saved without any access check.
                viewModelScope.launch(FailureHandler("Failed to update screen item")) {
                    runToggleScreenDetailed(item)
                    saveSelectedScreens()
                }
            }

            is CustomPageUiItem -> {
                viewModelScope.launch(FailureHandler("Failed to update custom page item")) {
                    // Because of short-circuiting, the gate is asked only when the page is
                    // currently unchecked. If access is denied, nothing is toggled or saved.
                    if (!item.isChecked && !checkCustomPagesAccess()) {
                        return@launch
                    }
                    runToggleScreen(item)
                    saveSelectedScreens()
                }
            }

            else -> return
        }
    }

    /**
     * Returns true when there are no custom pages at all or when the gate grants access. Every
     * denial first tracks CustomPagesPaywallEvent. Unknown then returns false at once, while the
     * other outcomes navigate or send a toast and then reach the final return false.
     */
    internal suspend fun checkCustomPagesAccess(): Boolean {
        val pages = customPageRepository.get().loadAllPages()
        if (pages.isEmpty()) {
            return true
        }
        when (val result = customPagesAccessGate.get().checkAccess()) {
            is GrantResult.Granted -> return true
            is GrantResult.Denied -> {
                analyticsManager.get().track(CustomPagesPaywallEvent)
                when (val outcome = result.outcome) {
                    is DenyOutcome.Unknown ->
                        return false

                    is DenyOutcome.NavigateHome -> {
                        // NavigateHome opens the home fragment with default arguments.
                        val h = HomeArgs()
                        router.get().navigateTo(FragmentProvider(h))
                    }

                    // The purchase screen: the donations part's products, made by class name.
                    is DenyOutcome.NavigateToPayment -> {
                        Logger.i("SettingsSelectScreensViewModel", "Custom pages need purchase ${outcome.token}")
                        router.get().navigateTo(FragmentScreen("donations.DonationFragment") { it.instantiate(SettingsSelectScreensViewModel::class.java.classLoader!!, "donations.DonationFragment") })
                    }

                    is DenyOutcome.OpenBillingUrl -> {
                        Logger.e(
                            "SettingsSelectScreensViewModel",
                            "Failed to check custom pages paid access: ${outcome.token}",
                            null
                        )
                        messageEvent.send(
                            ShowToast(
                                resourceProvider.get().getString(R.string.custom_page_paywall_check_failed)
                            )
                        )
                    }
                }
            }
        }
        return false
    }

    internal suspend fun loadScreens() {
        // The order of these records becomes the order of the list.
        val entries = loadMainScreenPagesUseCase.get().invoke()
        // Each saved record gets its paywall flag back from this map, so stored values survive saves.
        // Names missing here are saved with false.
        initiallyCheckedMap = entries.associate { it.name to it.enabled }

        val customPages = customPageRepository.get().loadAllPages()
        val pageById = customPages.associate { it.id to it.title }

        // A preset item keeps its enum ordinal as itemId. saveSelectedScreens maps that back
        // through IndicatorType.entries, so load and save must agree on the enum order.
        val items = entries.mapNotNull { entry ->
            when (val key = PageInfo.of(entry.name)) {
                is PresetIndicatorPage -> key.type.let { screen ->
                    CheckableUiItem(
                        itemId = screen.ordinal,
                        title = resourceProvider.get().getString(screen.titleRes),
                        iconId = R.drawable.ic_screen_resize_44dp,
                        isChecked = entry.flag,
                        isDraggable = false
                    )
                }

                is CustomIndicatorPage ->
                    pageById[key.id]?.let { title ->
                        CustomPageUiItem(
                            pageId = key.id,
                            title = title,
                            iconId = R.drawable.ic_screen_grid_44dp,
                            isChecked = entry.flag,
                            isDraggable = true
                        )
                    }

                // A name PageInfo.of cannot parse yields no item. So does a custom record whose id
                // the repository lacks. Either record is then left out of the next save and
                // removed by commit.
                null -> null
            }
        }
        // The snapshot is taken only while the set is empty, so later reloads keep the first one.
        // It holds the names of both preset and custom records. If no record was flagged, it stays
        // empty and the next load tries again.
        if (userSelectedCustomPageIds.isEmpty()) {
            userSelectedCustomPageIds.addAll(
                entries.filter { it.flag }.map { it.name }
            )
        }
        screenState.value = SettingsSelectScreensState(items = items)
    }

    internal suspend fun saveSelectedScreens() {
        // Builds one record per list item, with the flag taken from the item's checked state. A
        // preset item whose itemId is not a valid ordinal gives no record, and neither does any
        // other item type. Its row is then deleted by commit.
        val currentItems = screenState.value.items
        // The list index becomes the stored position. For example, the third visible item is saved
        // with ordering 2.
        val screenEntries = currentItems.mapIndexedNotNull { index, item ->
            when (item) {
                is CheckableUiItem -> IndicatorType.entries.getOrNull(item.itemId)
                    ?.let { type ->
                        ItemRecord(
                            name = type.name,
                            flag = item.isChecked,
                            count = index,
                            enabled = initiallyCheckedMap[type.name]
                                ?: false
                        )
                    }

                // Custom pages are stored under a "CUSTOM:<page id>" key
                is CustomPageUiItem -> ItemRecord(
                    name = "CUSTOM:${item.pageId}",
                    flag = item.isChecked,
                    count = index,
                    enabled = initiallyCheckedMap["CUSTOM:${item.pageId}"] ?: false
                )

                else -> null
            }
        }
        // Tracking runs inside runCatching, so a failure there does not stop the save. The event
        // fires when the set of flagged names differs from the first-load snapshot. Enabling one
        // more page fires it, and turning that page back off makes the sets equal again.
        runCatching {
            val toggleIds = screenEntries.filter { it.flag }
                .map { it.name }
                .toHashSet()
            if (toggleIds != userSelectedCustomPageIds) {
                analyticsManager.get().track(SelectedScreensChanged(toggleIds))
            }
        }
        // An empty list writes nothing, so the table keeps its old rows instead of being cleared.
        if (screenEntries.isNotEmpty()) {
            commit(screenEntries)
        }
    }

    /**
     * The list replaces the table: rows not in it (pages left out of the list) go, in the same
     * transaction as the new rows are written.
     */
    private suspend fun commit(entries: List<ItemRecord>) {
        // The first save reaches this line and triggers the lazy dao fetch.
        val dao = mainScreenPositionDao
        // withTransaction rolls back on an exception, so a failed write restores the deleted rows
        // rather than leaving the table empty.
        dao.database.withTransaction {
            val statement = dao.deleteAllStatement
            val delete = statement.acquire()
            try {
                delete.executeUpdateDelete()
            } finally {
                // The release sits in finally, so the statement goes back to the dao even if the
                // delete throws.
                statement.release(delete)
            }
            // The new records are written after the delete and inside the same transaction.
            BulkWriteTask(dao, entries, 1).call()
        }
    }
}

/** The user was stopped by the custom-pages paywall. */
internal object CustomPagesPaywallEvent : AnalyticsEvent {
    /**
     * The event name is the only data sent, since no parameters are attached.
     */
    override val name: String get() = "CustomPagesPaywallShown"
    override val parameters: Map<String, Any?> get() = emptyMap()
}

/** The enabled home pages after a save, when they differ from those at the screen's start. */
internal class SelectedScreensChanged(pages: Set<String>) : AnalyticsEvent {
    override val name: String get() = "IndicatorPagesChanged"
    /**
     * Sorting makes equal sets always produce the same list. The map is built once, on its first
     * read.
     */
    override val parameters: Map<String, Any?> by lazy { mapOf("pages" to pages.sorted()) }
}

/** A custom page of [panelCount] panels was created. */
internal class CustomPageCreated(panelCount: Int) : AnalyticsEvent {
    override val name: String get() = "CustomPageCreated"
    /**
     * The panel count given by the caller is sent under "panels".
     */
    override val parameters: Map<String, Any?> by lazy { mapOf("panels" to panelCount) }
}

/** A custom page was deleted. */
internal object CustomPageDeleted : AnalyticsEvent {
    override val name: String get() = "CustomPageDeleted"
    /**
     * Like CustomPagesPaywallEvent, this event sends no parameters.
     */
    override val parameters: Map<String, Any?> get() = emptyMap()
}
