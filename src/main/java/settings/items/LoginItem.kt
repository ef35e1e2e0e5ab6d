package settings.items

import app.list.ItemKind
import app.list.ItemKinds
import app.list.ListItem

/** The sign-in row of the settings root: one per list, so it is matched by identity. */
object LoginItem : ListItem {
    override val id: String get() = "login"

    override val kind: ItemKind get() = ItemKinds.setting
}
