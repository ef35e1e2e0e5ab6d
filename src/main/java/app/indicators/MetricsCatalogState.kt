package app.indicators

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.AsyncDifferConfig
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListUpdateCallback
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.pages.CustomIndicatorPage
import app.pages.PageInfo
import home.HomeFragment

/**
 * The pager adapter of the indicators fragment (the first commit's MetricsCatalogState, 40b1d2d
 * IndicatorsFragment.kt:64) and of the home fragment: the selected pages, each made by class name
 * through the host's fragment factory (as ScreenSpec makes screens), so a page comes in by its
 * fragment compiling; a page whose fragment is not in the build is left out rather than failing the
 * pager. Item ids are the pages' keys,
 * so a reordered or reselected list keeps the fragments of the pages that stay.
 */
class MetricsCatalogState(private val host: Fragment) : FragmentStateAdapter(host) {

    /**
     * The selected pages as handed over, through the differ the indicators fragment submits to
     * (PagesUpdateCoroutine, with the page selection to run once a list is committed). Any change
     * redraws the whole pager, as the pages shown leave out those not in the build; the diff of a
     * few pages runs at once, the commit on the main thread.
     */
    val differ = AsyncListDiffer(
        PagesChanged(this),
        AsyncDifferConfig.Builder(SamePage).setBackgroundThreadExecutor(Runnable::run).build(),
    )

    private var shownOf: List<PageInfo>? = null
    private var shown: List<PageInfo> = emptyList()

    /** The committed pages whose fragment is in the build. */
    val pages: List<PageInfo>
        get() {
            val current = differ.currentList
            if (current !== shownOf) {
                shownOf = current
                shown = current.filter { isInBuild(HomeFragment.fragmentClassName(it)) }
            }
            return shown
        }

    fun setPages(selected: List<PageInfo>) = differ.submitList(selected)

    override fun getItemCount(): Int = pages.size

    override fun getItemId(position: Int): Long = itemIdOf(pages[position])

    override fun containsItem(itemId: Long): Boolean = pages.any { itemIdOf(it) == itemId }

    override fun createFragment(position: Int): Fragment {
        val page = pages[position]
        val fragment = host.childFragmentManager.fragmentFactory
            .instantiate(host.requireContext().classLoader, HomeFragment.fragmentClassName(page))
        // CustomPageFragment reads its page from this argument.
        if (page is CustomIndicatorPage) fragment.arguments = bundleOf("page_id" to page.id)
        return fragment
    }

    private fun itemIdOf(page: PageInfo): Long = page.key.hashCode().toLong()

    private fun isInBuild(className: String): Boolean =
        try {
            Class.forName(className, false, host.requireContext().classLoader)
            true
        } catch (e: ClassNotFoundException) {
            false
        }
}

/** Pages are the same page when their keys are; a page value carries nothing else that is shown. */
private object SamePage : DiffUtil.ItemCallback<PageInfo>() {
    override fun areItemsTheSame(oldItem: PageInfo, newItem: PageInfo): Boolean = oldItem.key == newItem.key
    override fun areContentsTheSame(oldItem: PageInfo, newItem: PageInfo): Boolean = oldItem == newItem
}

/** Redraws the pager on any change of the committed list (its item ids keep the fragments of pages that stay). */
private class PagesChanged(private val adapter: FragmentStateAdapter) : ListUpdateCallback {
    override fun onInserted(position: Int, count: Int) = adapter.notifyDataSetChanged()
    override fun onRemoved(position: Int, count: Int) = adapter.notifyDataSetChanged()
    override fun onMoved(fromPosition: Int, toPosition: Int) = adapter.notifyDataSetChanged()
    override fun onChanged(position: Int, count: Int, payload: Any?) = adapter.notifyDataSetChanged()
}

/** The first commit's indicators fragment names this adapter PagesAdapter too (PagesUpdateCoroutine). */
typealias PagesAdapter = MetricsCatalogState
