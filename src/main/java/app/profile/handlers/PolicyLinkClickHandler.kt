package app.profile.handlers

import androidx.compose.ui.platform.UriHandler
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.LinkAnnotation

/** A click on the policy line (kind 1): a click on the link's range opens its address. */
class PolicyLinkClickHandler(
    private val kind: Int, private val text: AnnotatedString, private val uriHandler: UriHandler
) : Function1<Int, Unit> {
    override fun invoke(offset: Int) {
        val link = text.getLinkAnnotations(offset, offset).firstOrNull()?.item as? LinkAnnotation.Url ?: return
        uriHandler.openUri(link.url)
    }
}
