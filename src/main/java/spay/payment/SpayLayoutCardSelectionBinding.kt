package spay.payment

import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import ru.cyleno.vaglauncher.R

/** The binding of R.layout.spay_layout_card_selection, written as the view-binding generator writes one (CardSelectionFragment.kt:10, :56): the card list. */
class SpayLayoutCardSelectionBinding(
    private val rootView: FrameLayout,
    val spaySlcsRvCardsList: RecyclerView,
) : ViewBinding {
    override fun getRoot(): FrameLayout = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): SpayLayoutCardSelectionBinding {
            val root = inflater.inflate(R.layout.spay_layout_card_selection, null, false)
            val list = ViewBindings.findChildViewById<RecyclerView>(root, R.id.spay_slcs_rv_cards_list)
                ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.spay_slcs_rv_cards_list))
            return SpayLayoutCardSelectionBinding(root as FrameLayout, list)
        }
    }
}
