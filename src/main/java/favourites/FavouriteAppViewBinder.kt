/*
 * Fills the favourites slot views and wires their touch handlers. bind draws one slot's title, tag
 * and icon from a FavouriteItem. bindListeners attaches click and long-click listeners to the
 * slots of the AppSlotsBinding held in binding. The fragment sets binding while its view exists
 * and clears it in onStop, so listeners can be attached only while a binding is present.
 */
package favourites

import android.content.res.ColorStateList
import android.graphics.Color
import app.launcher2.InstalledAppsRepository as ApplicationsProvider
import app.launcher2.InstalledAppsRepository
import app.resources.StringResources
import databinding.AppItemBinding
import databinding.AppSlotsBinding
import model.FavouriteItem

class FavouriteAppViewBinder(val applicationsProvider: ApplicationsProvider, private val resourceProvider: StringResources) {

    /**
     * Null when no slot layout is attached. While it is null, bindListeners does nothing and the
     * picker dialog is not shown.
     */
    var binding: AppSlotsBinding? = null
    /**
     * Built on the first tinted icon and reused for every later one.
     */
    private val tintList: Lazy<ColorStateList> = lazy { ColorStateList.valueOf(Color.WHITE) }

    fun bind(item: AppItemBinding, favourite: FavouriteItem) {
        item.title.text = favourite.title
        item.root.setTag(favourite.id)
        val icon = item.icon
        val packageName = favourite.packageName
        // An app icon is used only for a non-blank package with showAppIcon set. It is drawn
        // untinted, and the early return skips the resource branch.
        if (packageName != null && !packageName.isBlank() && favourite.showAppIcon) {
            icon.setImageDrawable((applicationsProvider as InstalledAppsRepository).getIcon(packageName))
            icon.imageTintList = null
            return
        }
        val iconRes = favourite.iconRes
        // A zero iconRes means there is no fallback icon, so the view keeps whatever image it
        // already had.
        if (iconRes != 0) {
            icon.setImageResource(iconRes)
            icon.imageTintList = tintList.value
        }
    }

    fun bindListeners(onClick: (Int) -> Unit, onLongClick: (Int) -> Unit) {
        val slotClick: (Int) -> Unit = { index -> onClick(index) }
        val slotLongClick: (Int) -> Unit = { index -> onLongClick(index) }
        // Listeners are attached only while a slot layout is bound. Each one is built with its
        // slot's position, from 0 for slot1 up to 7 for slot8.
        val slots = binding ?: return
        val s1 = slots.slot1.root
        s1.setOnClickListener(IndexedClickListener(slotClick, 0))
        val s2 = slots.slot2.root
        s2.setOnClickListener(IndexedClickListener(slotClick, 1))
        val s3 = slots.slot3.root
        s3.setOnClickListener(IndexedClickListener(slotClick, 2))
        val s4 = slots.slot4.root
        s4.setOnClickListener(IndexedClickListener(slotClick, 3))
        val s5 = slots.slot5.root
        s5.setOnClickListener(IndexedClickListener(slotClick, 4))
        val s6 = slots.slot6.root
        s6.setOnClickListener(IndexedClickListener(slotClick, 5))
        val s7 = slots.slot7.root
        s7.setOnClickListener(IndexedClickListener(slotClick, 6))
        val s8 = slots.slot8.root
        s8.setOnClickListener(IndexedClickListener(slotClick, 7))
        s1.setOnLongClickListener(IndexedLongClickListener(slotLongClick, 0))
        s2.setOnLongClickListener(IndexedLongClickListener(slotLongClick, 1))
        s3.setOnLongClickListener(IndexedLongClickListener(slotLongClick, 2))
        s4.setOnLongClickListener(IndexedLongClickListener(slotLongClick, 3))
        s5.setOnLongClickListener(IndexedLongClickListener(slotLongClick, 4))
        s6.setOnLongClickListener(IndexedLongClickListener(slotLongClick, 5))
        s7.setOnLongClickListener(IndexedLongClickListener(slotLongClick, 6))
    }
}
