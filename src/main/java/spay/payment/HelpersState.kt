/*
 * CardInfo state holding an ItemsProvider; equals and hashCode use only helpers, so a new instance
 * with an equal provider counts as the same state.
 */
package spay.payment

class HelpersState(val helpers: ItemsProvider) : CardInfo() {
    override fun toString(): String {
        return "HelpersState(helpers=$helpers)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is HelpersState) return false

        if (helpers != other.helpers) return false

        return true
    }

    override fun hashCode(): Int {
        return helpers.hashCode()
    }
}
