package spay.payment

import android.view.View

/**
 * The merged (ref, adapter, item, kind) click listener HelperItemAdapter.kt:44 sets on each item's root;
 * declared in no file of the first commit, and no kind's body stands in any file: a click ends at once.
 */
class ItemClickListener(
    ref: kotlin.jvm.internal.Ref.LongRef,
    adapter: HelperItemAdapter,
    item: Any,
    kind: Int,
) : View.OnClickListener {
    override fun onClick(view: View) {}
}
