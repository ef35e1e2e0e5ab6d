/*
 * Binds rows for the indicator view's single choice dialogs. A recycled row is reused when the
 * list supplies one and is rebound through the generated binding.
 */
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
import app.launcher2.AppInfo
import databinding.ItemSinglechoiceWithIconBinding
import model.IndicatorType
import ru.cyleno.vaglauncher.R
import ru.cyleno.vaglauncher.view.CanDataIndicatorView

/**
 * Mode 0 lists AppInfo rows with app icons. Any other mode lists the indicator types (null for the
 * empty choice) with a checked state.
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
                val view = convertView ?: inflater.inflate(R.layout.item_singlechoice_with_icon, parent, false)
                val binding = ItemSinglechoiceWithIconBinding.bind(view)
                val appInfo = getItem(position) as AppInfo?
                (binding.text as CheckedTextView).text = appInfo?.label
                val imageView = binding.icon as ImageView
                // Clearing the tint keeps app icons in their own colours.
                imageView.setImageTintList(null)
                // Icons come from the view's applications provider; a row without a package shows
                // no image.
                val icon: Drawable? = appInfo?.packageName?.let { pkg ->
                    indicatorView.applicationsProvider.getIcon(pkg)
                }
                imageView.setImageDrawable(icon)
                binding.root as LinearLayout
            }
            else -> {
                val view = convertView ?: inflater.inflate(R.layout.item_singlechoice_with_icon, parent, false)
                val binding = ItemSinglechoiceWithIconBinding.bind(view)
                val item = getItem(position) as IndicatorType?
                val isSelected = item === indicatorView.controller.selectedItem
                val textView = binding.text as CheckedTextView
                // Set on every bind because a recycled row may carry the previous check state.
                textView.isChecked = isSelected
                val imageView = binding.icon as ImageView
                // The null entry is the empty choice: fixed text and no image.
                if (item == null) {
                    textView.text = indicatorView.resources.getString(R.string.empty_value)
                    imageView.setImageDrawable(null)
                } else {
                    textView.text = indicatorView.resources.getString(item.titleRes)
                    // Title and icon both come from the IndicatorType's resources.
                    imageView.setImageResource(item.iconRes)
                }
                view
            }
        }
    }
}
