/*
 * Wraps a parsed jsoup Document as an HTML page value.
 */
package spay.payment

data class HtmlPage(
    val content: org.jsoup.nodes.Document
)
