package favourites

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.ImageView
import android.widget.TextView
import app.launcher2.AppInfo
import app.launcher2.InstalledAppsRepository
import ru.cyleno.vaglauncher.R

/**
 * The app picker's rows: each installed app with its label and icon. This is the app-list kind
 * (2) of the shrinker-merged app.evverio.AppOptionAdapter, whose other kinds list telemetry
 * metrics.
 */
class AppPickerAdapter(
    context: Context,
    private val binder: FavouriteAppViewBinder,
    items: List<AppInfo>,
) : ArrayAdapter<AppInfo>(context, R.layout.item_adapter_title_list_item, R.id.txt_title, items) {

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        // ArrayAdapter fills txt_title from toString(); the label replaces that text.
        val row = super.getView(position, convertView, parent)
        val icon = row.findViewById<ImageView>(R.id.icon)
        val title = row.findViewById<TextView>(R.id.txt_title)
        val item = getItem(position)
        title.text = item?.label
        icon.imageTintList = null
        icon.setImageDrawable(item?.let { (binder.applicationsProvider as InstalledAppsRepository).getIcon(it.packageName) })
        return row
    }
}
