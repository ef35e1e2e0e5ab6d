/*
 * RecyclerView adapter that keeps its items in an AsyncListDiffer and forwards every view-type,
 * create, bind and recycling callback to an AdapterDelegatesManager. Each callback reads the
 * differ's current list, so the rows reflect the last list the differ finished applying. Delegates
 * must be added through addDelegates before any items are shown.
 */
package app.list

import android.view.ViewGroup
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.AdapterDelegatesManager

class ItemsAdapter :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Passing this lets the differ send insert, remove, move and change notifications to this
     * adapter once the diff for a submitted list is computed.
     */
    val listState: AsyncListDiffer<Any> = AsyncListDiffer(
            this,
            itemsDiffCallback
    )

    val delegatesManager: AdapterDelegatesManager<List<Any>> = AdapterDelegatesManager()

    override fun getItemCount() = listState.currentList.size

    override fun getItemViewType(position: Int) = delegatesManager.getItemViewType(listState.currentList, position)

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        delegatesManager.onBindViewHolder(listState.currentList, position, holder, null)
    }

    /**
     * Carries partial-update payloads from change notifications; the other overload passes null
     * for a full bind.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any>) {
        delegatesManager.onBindViewHolder(listState.currentList, position, holder, payloads)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        delegatesManager.onCreateViewHolder(parent, viewType)

    override fun onFailedToRecycleView(holder: RecyclerView.ViewHolder): Boolean =
        delegatesManager.onFailedToRecycleView(holder)

    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        delegatesManager.onViewAttachedToWindow(holder)
    }

    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        delegatesManager.onViewDetachedFromWindow(holder)
    }

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        delegatesManager.onViewRecycled(holder)
    }

    fun addDelegates(vararg delegates: AdapterDelegate<List<Any>>) {
        delegates.forEach {
            delegatesManager.addDelegate(it)
        }
    }
}
