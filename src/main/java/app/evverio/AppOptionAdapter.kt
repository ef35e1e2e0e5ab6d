/*
 * An ArrayAdapter that draws each row in one of three styles, chosen by an integer kind fixed at
 * construction: metric descriptors show their symbol, plain text items show themselves, and
 * installed apps show a label and icon. The first constructor keeps a LayoutInflater, and kinds 0
 * and 1 inflate the single-choice-with-icon row themselves, reusing any recycled view. The second
 * constructor keeps a FavouriteAppViewBinder and lets the base adapter inflate the title row.
 * getView then finds the icon and title views in that row and loads the icon from the binder's
 * InstalledAppsRepository.
 */
package app.evverio

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.CheckedTextView
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import app.launcher2.AppInfo
import androidx.viewbinding.ViewBindings
import databinding.ItemSinglechoiceWithIconBinding
import favourites.FavouriteAppViewBinder
import app.launcher2.InstalledAppsRepository
import app.evverio.metric.EvveRioMetricDescriptor
import ru.cyleno.vaglauncher.R

class AppOptionAdapter : ArrayAdapter<Any?> {
    // 0: metric list, 1: plain text list, 2: app list with icons
    val kind: Int

    // LayoutInflater for kinds 0 and 1, FavouriteAppViewBinder for kind 2
    val owner: Any

    /**
     * Meant for kinds 0 and 1; the layout given to super is only used by super.getView, which
     * those kinds never call.
     */
    constructor(
        items: List<Any?>,
        layoutInflater: LayoutInflater,
        context: Context,
        kind: Int
    ) : super(context, R.layout.item_singlechoice_with_icon, items) {
        this.kind = kind
        this.owner = layoutInflater
    }

    /**
     * Always kind 2; the base adapter inflates this layout and writes each item's toString into
     * txt_title, which getView then replaces with the app label.
     */
    constructor(
        context: Context,
        binder: FavouriteAppViewBinder,
        items: List<Any?>
    ) : super(context, R.layout.item_adapter_title_list_item, R.id.txt_title, items) {
        this.kind = 2
        this.owner = binder
    }

    override fun getView(i: Int, view: View?, parent: ViewGroup): View {
        when (kind) {
            0 -> {
                // A recycled view is bound as this layout, so it must have come from this adapter;
                // a null view inflates a fresh row without attaching it to parent.
                val listItemLayoutViewBinding = ItemSinglechoiceWithIconBinding.bind(
                    view ?: (owner as LayoutInflater)
                        .inflate(R.layout.item_singlechoice_with_icon, parent, false)
                )
                val metricDescriptor = getItem(i) as EvveRioMetricDescriptor?
                (listItemLayoutViewBinding.text as CheckedTextView).text = metricDescriptor?.symbol
                val simpleIcon = listItemLayoutViewBinding.icon as ImageView
                // Clearing both tint and drawable keeps a recycled row from showing an earlier
                // icon, so metric rows show no icon.
                simpleIcon.imageTintList = null
                simpleIcon.setImageDrawable(null)
                val root = listItemLayoutViewBinding.root as LinearLayout
                return root
            }

            1 -> {
                val view2 = view ?: (owner as LayoutInflater)
                    .inflate(R.layout.item_singlechoice_with_icon, parent, false)
                val listItemLayoutViewBinding2 = ItemSinglechoiceWithIconBinding.bind(view2)
                val title = getItem(i) as CharSequence?
                (listItemLayoutViewBinding2.text as CheckedTextView).text = title
                (listItemLayoutViewBinding2.icon as ImageView).setImageDrawable(null)
                return view2
            }

            else -> {
                val superView = super.getView(i, view, parent)
                // j holds the ID being checked, so the exception names the first view that is
                // missing: icon if it is absent, else txt_title.
                var j = R.id.icon
                val icon = ViewBindings.findChildViewById<ImageView>(
                    superView,
                    R.id.icon
                )
                if (icon != null) {
                    j = R.id.txt_title
                    val appTitle = ViewBindings.findChildViewById<TextView>(
                        superView, R.id.txt_title
                    )
                    if (appTitle != null) {
                        val root = superView as FrameLayout
                        val item = getItem(i) as AppInfo?
                        appTitle.text = item?.label
                        // With the tint cleared, the app icon is drawn in its own colours.
                        icon.imageTintList = null
                        val item2 = getItem(i) as AppInfo?
                        if (item2 != null) {
                            val packageName = item2.packageName
                            // With no item or package name the icon is not set, so a recycled row
                            // keeps its earlier drawable.
                            if (packageName != null) {
                                icon.setImageDrawable(
                                    ((owner as FavouriteAppViewBinder).applicationsProvider as InstalledAppsRepository)
                                        .getIcon(packageName)
                                )
                            }
                        }
                        return root
                    }
                }
                // Reached only when the icon or title view is missing from the base adapter's row.
                val resourceName = superView.resources.getResourceName(j)
                throw NullPointerException("Missing required view with ID: " + resourceName)
            }
        }
    }
}
