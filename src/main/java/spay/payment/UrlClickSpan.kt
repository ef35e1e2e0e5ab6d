package spay.payment

import android.text.style.ClickableSpan
import android.text.style.URLSpan
import android.view.View

/**
 * A link of text made from HTML (NavBundleArgs' mapToSpannable puts one in place of each [URLSpan]):
 * a tap hands the link's address to [linkHandler]; without a handler the link opens as the
 * [URLSpan] would. The one caller makes kind 1 only.
 */
class UrlClickSpan(
    @Suppress("UNUSED_PARAMETER") kind: Int,
    private val linkHandler: ((Any?) -> Any?)?,
    private val span: URLSpan,
) : ClickableSpan() {

    override fun onClick(widget: View) {
        val handler = linkHandler
        if (handler != null) handler(span.url) else span.onClick(widget)
    }
}
