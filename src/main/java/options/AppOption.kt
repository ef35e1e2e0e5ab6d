package options

/**
 * One row of an app's long-press dialog in the all-apps list. The dialog's adapter shows
 * [toString], so the row reads [title]; [kind] says which screen the row opens.
 */
data class AppOption(val kind: Kind, val title: String) {

    /** The order is the one the click handlers branch on (launch, app info, uninstall). */
    enum class Kind { LAUNCH, APP_INFO, UNINSTALL }

    override fun toString(): String = title
}
