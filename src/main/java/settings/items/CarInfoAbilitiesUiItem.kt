package settings.items

import app.ui2.DispatchingProvider
import diff.TextFormatter
import adapter.ItemKind
import adapter.ItemKinds
import adapter.ListItem
import lazyvalue.LazyValue
import ru.evtatia.sdk.kassa.payments.api.a_2

class CarInfoAbilitiesUiItem(val availableAbilities: Set<*>) : ListItem {
    /**
     * The id is read from this holder and cast to String, so a non-String value throws
     * ClassCastException when id is read.
     */
    private val abilityIdLazy: LazyValue<Any> =
        a_2.I(DispatchingProvider(this, 18))

    override val id: String get() = abilityIdLazy.value as String

    override fun kind(): ItemKind = ItemKinds.setting

    override fun isSameItem(other: ListItem): Boolean = TextFormatter.defaultIsSameItem(this, other)

    override fun isSameContent(other: ListItem): Boolean {
        return if (other is CarInfoAbilitiesUiItem) {
            other.equals(this)
        } else {
            TextFormatter.defaultIsSameContent(this, other)
        }
    }

    override fun changePayload(other: ListItem): Any? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is CarInfoAbilitiesUiItem) {
            return false
        }
        // Set equality ignores iteration order, so the same abilities in any order compare equal.
        return if (availableAbilities == other.availableAbilities) true else false
    }

    override fun hashCode(): Int {
        return availableAbilities.hashCode()
    }

    override fun toString(): String {
        return "SettingsCarInfoAbilitiesUiItem(availableAbilities=" + availableAbilities + ")"
    }
}
