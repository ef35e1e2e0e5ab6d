package app.evverio

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.CheckedTextView
import android.widget.ImageView
import android.widget.LinearLayout
import items.IndicatorItem
import launcher.AppInfo
import spay.payment.a8
import ru.cyleno.vaglauncher.R
import ru.cyleno.vaglauncher.view.CanDataIndicatorView

/**
 * Mode 0 lists AppInfo rows with app icons. Any other mode lists IndicatorItem rows with a checked
 * state.
 */
class IndicatorListAdapter(
    objects: List<Any?>,
    val inflater: LayoutInflater,
    val indicatorView: CanDataIndicatorView,
    context: Context,
    val mode: Int
) : ArrayAdapter<Any?>(context, R.layout.item_singlechoice_with_icon, objects) {

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        return when (mode) {
            0 -> {
                // Reuses convertView when given, else inflates a fresh row.
                val view = convertView ?: inflater.inflate(R.layout.item_singlechoice_with_icon, parent, false)
                val binding = a8.a(view)
                val appInfo = getItem(position) as AppInfo?
                (binding.d as CheckedTextView).text = appInfo?.label
                val imageView = binding.c as ImageView
                // Clears any tint so app icons keep their own colours.
                imageView.setImageTintList(null)
                val icon: Drawable? = appInfo?.packageName?.let { pkg ->
                    indicatorView.applicationsProvider.getIcon(pkg)
                }
                imageView.setImageDrawable(icon)
                binding.b as LinearLayout
            }
            else -> {
                val view = convertView ?: inflater.inflate(R.layout.item_singlechoice_with_icon, parent, false)
                val binding = a8.a(view)
                val item = getItem(position) as IndicatorItem?
                val isSelected = item === (indicatorView.controller as CanDataIndicatorController).selectedItem
                val textView = binding.d as CheckedTextView
                textView.isChecked = isSelected
                val imageView = binding.c as ImageView
                // A null entry stands for the empty choice and has no icon.
                if (item == null) {
                    textView.text = indicatorView.resources.getString(R.string.empty_value)
                    imageView.setImageDrawable(null)
                } else {
                    textView.text = indicatorView.resources.getString(item.titleRes)
                    imageView.setImageResource(item.iconRes)
                }
                view
            }
        }
    }
}
