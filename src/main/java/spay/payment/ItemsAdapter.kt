package spay.payment

import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

/** The pay-in-parts schedule's list (BnplViewBinder.kt:62): one text row per payment. Declared in no first-commit file. */
internal class ItemsAdapter(private val items: List<PaymentPlanString>) : RecyclerView.Adapter<ItemsAdapter.Row>() {

    class Row(val text: TextView) : RecyclerView.ViewHolder(text)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Row = Row(TextView(parent.context))

    override fun onBindViewHolder(holder: Row, position: Int) {
        holder.text.text = items[position].text
    }

    override fun getItemCount(): Int = items.size
}
