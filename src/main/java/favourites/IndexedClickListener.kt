package favourites

import android.view.View

/** A slot's tap, reported by the slot's position (0 = first slot). */
class IndexedClickListener(private val onClick: (Int) -> Unit, private val index: Int) : View.OnClickListener {
    override fun onClick(view: View) = onClick(index)
}

/** A slot's long press, reported by the slot's position; it consumes the press, so no tap follows. */
class IndexedLongClickListener(private val onLongClick: (Int) -> Unit, private val index: Int) : View.OnLongClickListener {
    override fun onLongClick(view: View): Boolean {
        onLongClick(index)
        return true
    }
}
