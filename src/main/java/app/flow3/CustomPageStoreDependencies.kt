package app.flow3

import app.concurrency.AppDispatchers
import app.custompage.CustomPageRepository
import app.descriptors.DescriptorRegistry
import app.resources.StringResources
import com.arkivanov.mvikotlin.core.store.Executor
import com.arkivanov.mvikotlin.core.store.StoreFactory
import com.arkivanov.mvikotlin.main.store.DefaultStoreFactory
import javax.inject.Inject
import javax.inject.Provider

/** What the editor's store is made of, injected into [CustomPageFragment] as one holder. */
class CustomPageStoreDependencies @Inject constructor(
    val dispatchers: AppDispatchers,
    val repository: Provider<CustomPageRepository>,
    val strings: Provider<StringResources>,
    val blockRegistry: Provider<DescriptorRegistry>,
) {
    val storeFactory: StoreFactory = DefaultStoreFactory()
}

/** The store's executor factory: a [CustomPageViewModel] for page [pageId]. */
class CustomPageInitializer(
    private val pageId: Long,
    private val deps: CustomPageStoreDependencies,
) : () -> Executor<CustomPageEvent, Nothing, CustomPageState, CustomPageMsg, CustomPageLabel> {
    override fun invoke() =
        CustomPageViewModel(pageId, deps.dispatchers, deps.repository, deps.strings, deps.blockRegistry)
}
