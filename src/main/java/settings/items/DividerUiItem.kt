package settings.items

import app.list.ItemKind
import app.list.ItemKinds
import app.list.ListItem

/** The line between the links and the switches of a settings list; there is only one kind. */
object DividerUiItem : ListItem {
    override val id: String get() = "settings_divider"

    override val kind: ItemKind get() = ItemKinds.setting
}
