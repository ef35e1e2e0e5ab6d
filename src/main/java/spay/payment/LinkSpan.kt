package spay.payment

import android.content.Intent
import android.net.Uri
import android.text.style.ClickableSpan
import android.view.View
import androidx.fragment.app.Fragment

/**
 * A tappable link in a screen's text (BnplViewBinder.kt:45: the order screen's agreement, link [index],
 * kind 1). Declared in no first-commit file. A tap opens the link.
 */
internal class LinkSpan(
    private val fragment: Fragment,
    private val index: Int,
    private val link: String,
    private val kind: Int,
) : ClickableSpan() {
    override fun onClick(widget: View) {
        fragment.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(link)))
    }
}
