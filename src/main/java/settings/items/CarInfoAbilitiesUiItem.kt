/*
 * Describes a settings-list entry for a set of car abilities, with an id derived from the set's
 * elements and content equality from set equality.
 */
package settings.items

import diff.TextFormatter
import app.list.ItemKind
import app.list.ItemKinds
import app.list.ListItem
import java.util.Objects

class CarInfoAbilitiesUiItem(val availableAbilities: Set<*>) : ListItem {
    /**
     * Built on the first read of id from Objects.hash over the elements in iteration order, so an
     * empty set gives "car_abilities_1"; the same elements iterated in another order can give
     * another id even though equals still holds.
     */
    private val abilityIdLazy: Lazy<Any> =
        lazy { "car_abilities_" + Objects.hash(*availableAbilities.toTypedArray()) }

    override val id: String get() = abilityIdLazy.value as String

    override val kind: ItemKind get() = ItemKinds.setting

    override fun isSameItem(other: ListItem): Boolean = TextFormatter.isSameItem(this, other)

    override fun isSameContent(other: ListItem): Boolean {
        return if (other is CarInfoAbilitiesUiItem) {
            other.equals(this)
        } else {
            TextFormatter.isSameContent(this, other)
        }
    }

    override fun getChangePayload(other: ListItem): Any? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is CarInfoAbilitiesUiItem) {
            return false
        }
        // Set equality ignores element order, unlike the id above.
        return if (availableAbilities == other.availableAbilities) true else false
    }

    override fun hashCode(): Int {
        return availableAbilities.hashCode()
    }

    override fun toString(): String {
        return "SettingsCarInfoAbilitiesUiItem(availableAbilities=" + availableAbilities + ")"
    }
}
