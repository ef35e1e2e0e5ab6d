package base

/**
 * A screen that ClickDispatcher kind 5 closes (ClickDispatcher.kt:105); app/list/BaseListFragment hands
 * it kind 5 for its back button (BaseListFragment.kt:102). Declared in no first-commit file: the one call.
 */
interface BindingDialogFragment {
    fun close()
}
