package spay.sdk.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import ru.cyleno.vaglauncher.R

/**
 * The bonus points a card row shows: what paying with that card earns. A card that earns nothing
 * shows no badge rather than a zero.
 */
class SpayBonusCompositeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : AppCompatTextView(context, attrs) {

    fun setBonuses(count: Int?) {
        if (count == null || count <= 0) {
            visibility = View.GONE
            text = null
        } else {
            text = resources.getQuantityString(R.plurals.spay_bonuses_count, count, count)
            visibility = View.VISIBLE
        }
    }
}
