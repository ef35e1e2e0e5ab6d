package home

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.pages.CustomIndicatorPage
import app.pages.PageInfo

/**
 * The home pager's pages, each made by class name through the host's fragment factory (as
 * ScreenSpec makes screens), so a page comes in by its fragment compiling; a page whose fragment
 * is not in the build is left out rather than failing the pager. Item ids are the pages' keys,
 * so a reordered or reselected list keeps the fragments of the pages that stay.
 */
class HomePagesAdapter(private val host: Fragment) : FragmentStateAdapter(host) {

    var pages: List<PageInfo> = emptyList()
        private set

    fun setPages(selected: List<PageInfo>) {
        val shown = selected.filter { isInBuild(HomeFragment.fragmentClassName(it)) }
        if (shown == pages) return
        pages = shown
        notifyDataSetChanged()
    }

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
