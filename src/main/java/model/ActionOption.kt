package model

/**
 * One row of a favourite slot's long-press dialog. The dialog's adapter shows [toString], so the
 * row reads [title]; [id] is what FavouriteActionJob acts on (0 clear, 1 default icon, 2 app icon).
 */
data class ActionOption(val id: Int, val title: String) {
    override fun toString(): String = title
}
