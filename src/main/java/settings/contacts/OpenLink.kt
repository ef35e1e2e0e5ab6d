/*
 * One-off event carrying a URL the fragment opens via ACTION_VIEW.
 */
package settings.contacts

data class OpenLink(
    val url: String,
)
